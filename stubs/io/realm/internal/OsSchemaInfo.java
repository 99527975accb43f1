// Stand-in for Realm's OsSchemaInfo: the in-memory store keeps no native schema, so it carries nothing.
package io.realm.internal;

public class OsSchemaInfo {
}
