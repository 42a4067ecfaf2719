package com.symeto.SymeTo.ae;

import com.symeto.SymeTo.Utils.Version;

/**
 * A Runnable labelled with a version and a human-readable description.
 */
public abstract class BaseTask implements Runnable
{
   public final Version version;
   public final String description;

   public BaseTask(Version version, String description)
   {
      this.version = version;
      this.description = description;
   }
}
