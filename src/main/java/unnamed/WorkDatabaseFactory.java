/*
 * Builds the WorkDatabase either as an unnamed in-memory database that allows main-thread queries
 * or as a named file opened through DatabaseOpenHelperFactory. It then attaches the query
 * executor, a callback holding the clock and the migration list before building.
 */
package unnamed;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;

import java.util.concurrent.Executor;

public final class WorkDatabaseFactory {

    public static WorkDatabase createWorkDatabase(Context context, Executor queryExecutor, Clock2 clock, boolean useTestDatabase) {

        // Null arguments fail here with NullPointerException before any builder work.
        context.getClass();
        queryExecutor.getClass();
        clock.getClass();
        RoomDatabase.Builder builder;

        // A null name is how Room marks an in-memory database, so test data does not outlive the
        // instance.
        builder = useTestDatabase ? new RoomDatabase.Builder<WorkDatabase>(
                context
                , WorkDatabase.class
                , null).allowMainThreadQueries() : Room.databaseBuilder(
                context, WorkDatabase.class, "androidx.work.workdb").openHelperFactory(new DatabaseOpenHelperFactory(context));

        // With fallbackToDestructiveMigration, an upgrade that no chain of the migrations below
        // covers drops and recreates the tables instead of failing.
        builder
                .setQueryExecutor(queryExecutor)
                .addCallback(new DatabaseCallback(clock))
                .addMigrations(MigrationsHolder.MIGRATION_1_2)
                .addMigrations(new MigrationStep(context, 2, 3))
                .addMigrations(MigrationsHolder.MIGRATION_3_4)
                .addMigrations(MigrationsHolder.MIGRATION_4_5)
                .addMigrations(new MigrationStep(context, 5, 6))
                .addMigrations(MigrationsHolder.MIGRATION_6_7)
                .addMigrations(MigrationsHolder.MIGRATION_7_8)
                .addMigrations(MigrationsHolder.MIGRATION_8_9)
                .addMigrations(new MigrationStep(context))
                .addMigrations(new MigrationStep(context, 10, 11))
                .addMigrations(MigrationsHolder.MIGRATION_11_12)
                .addMigrations(MigrationsHolder.MIGRATION_12_13)
                .addMigrations(MigrationsHolder.MIGRATION_15_16)
                .addMigrations(MigrationsHolder.MIGRATION_16_17)
                .addMigrations(new MigrationStep(context, 21, 22))
                .fallbackToDestructiveMigration();

        return (WorkDatabase)builder.build();
    }
}
