package com.symeto.SymeTo.migration;

import com.symeto.SymeTo.Utils.Version;

/**
 * A Runnable labelled with a version and a human-readable name.
 */
public abstract class MigrationRoutine implements Runnable
{
   public final Version version;
   public final String name;

   public MigrationRoutine(Version version, String name)
   {
      this.version = version;
      this.name = name;
   }
}
