package com.symeto.SymeTo.Persistence;

/**
 * Common base of the preference-backed parts of the save data. PersistenceManager creates each
 * part once.
 */
public abstract class PreferenceBase
{
}
