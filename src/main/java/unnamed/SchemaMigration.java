/*
 * Subclasses run their statements in migrate; AppDatabaseBase chains steps by matching each
 * endVersion to the next startVersion.
 */
package unnamed;

/** One step of a store's schema, from startVersion to endVersion. */
public abstract class SchemaMigration {

    public final int startVersion;
    public final int endVersion;

    public SchemaMigration(int startVersion, int endVersion) {
        this.startVersion = startVersion;
        this.endVersion = endVersion;
    }

    public abstract void migrate(SqlDatabase database);
}
