/*
 * An empty class annotated @RealmModule, which Realm can use to declare a schema.
 */
package com.pelviria.library.storage.realm;

import io.realm.annotations.RealmModule;

@RealmModule
public class PelviRiaLibraryModule {
}
