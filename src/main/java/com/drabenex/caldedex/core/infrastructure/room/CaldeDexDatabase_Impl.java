/*
 * Opens the database through Room's open helper. On first open it runs every CREATE statement and
 * records the identity hash in Room's master table. On later opens Room checks the stored hash and
 * version, then onValidateSchema checks each table. The TABLES array drives validation, dropping,
 * clearing and invalidation tracking, so a table added to CREATE_QUERIES needs its name there too.
 * Each DAO accessor creates its DAO once per database instance and hands it this database for its
 * transactions.
 */
package com.drabenex.caldedex.core.infrastructure.room;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.PurchasesDao;
import com.drabenex.caldedex.core.domain.segmentation.purchases.repository.room.PurchasesDao_Impl;
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.SessionStatsDao;
import com.drabenex.caldedex.core.domain.segmentation.stats.repository.room.SessionStatsDao_Impl;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Written by hand the way Room's annotation processor writes it (the build runs no annotation
 * processing): creates and checks the tables of the entities listed on {@link CaldeDexDatabase}.
 */
public final class CaldeDexDatabase_Impl extends CaldeDexDatabase {
  /**
   * Table names shared by validation, drop, clear and the invalidation tracker; a name here
   * without a CREATE statement fails validation as missing.
   */
  private static final String[] TABLES = {"mediator", "impression_details", "session_stats", "purchases"};

  /**
   * Run in this order by createAllTables, and IF NOT EXISTS leaves existing tables untouched. The
   * session_stats counters default to 0, so an insert that omits them still meets NOT NULL.
   */
  private static final String[] CREATE_QUERIES = {
      "CREATE TABLE IF NOT EXISTS `mediator` (`name` TEXT NOT NULL, `className` TEXT NOT NULL, PRIMARY KEY(`name`))",
      "CREATE TABLE IF NOT EXISTS `impression_details` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `placementId` TEXT NOT NULL, `network` TEXT NOT NULL, `ecpm` REAL NOT NULL, `timestamp` INTEGER NOT NULL)",
      "CREATE TABLE IF NOT EXISTS `session_stats` (`id` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `sessionName` TEXT NOT NULL, `sessionValue` TEXT, "
          + "`bannerImpressions` INTEGER NOT NULL DEFAULT 0, `bannerRevenue` REAL NOT NULL DEFAULT 0, "
          + "`interstitialImpressions` INTEGER NOT NULL DEFAULT 0, `interstitialRevenue` REAL NOT NULL DEFAULT 0, "
          + "`appOpenImpressions` INTEGER NOT NULL DEFAULT 0, `appOpenRevenue` REAL NOT NULL DEFAULT 0, "
          + "`rewardedImpressions` INTEGER NOT NULL DEFAULT 0, `rewardedRevenue` REAL NOT NULL DEFAULT 0, "
          + "`interstitialCloses` INTEGER NOT NULL DEFAULT 0, `interstitialDuration` INTEGER NOT NULL DEFAULT 0, "
          + "`appOpenCloses` INTEGER NOT NULL DEFAULT 0, `appOpenDuration` INTEGER NOT NULL DEFAULT 0, "
          + "`rewardedCloses` INTEGER NOT NULL DEFAULT 0, `rewardedDuration` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`id`))",
      "CREATE TABLE IF NOT EXISTS `purchases` (`uniqueId` TEXT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `localizedPrice` REAL NOT NULL, "
          + "`currencyCode` TEXT NOT NULL, `usdAmount` REAL, `country` TEXT, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`uniqueId`))",
  };

  /**
   * Stored on create and passed below as both the expected and the legacy hash. On open Room
   * compares it with the stored value and refuses a file holding another one, so changing this
   * string makes existing files fail that check.
   */
  private static final String IDENTITY_HASH = "caldedex-5-mediator-impression_details-session_stats-purchases";

  /**
   * Volatile so the unlocked first check in the accessor sees a DAO that another thread has fully
   * built.
   */
  private volatile MediatorDao _mediatorDao;

  private volatile SessionStatsDao _sessionStatsDao;

  private volatile PurchasesDao _purchasesDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper compares 5 with the version stored in the file to choose between creating,
    // migrating or plainly opening it.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        for (String query : CREATE_QUERIES) {
          db.execSQL(query);
        }
        // The master table and hash row come after all tables, so a failing CREATE throws before
        // this method records any hash.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        db.execSQL(RoomMasterTable.createInsertQuery(IDENTITY_HASH));
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // room_master_table is not dropped, because createAllTables later writes its hash row with
        // an insert that replaces any existing row.
        for (String table : TABLES) {
          db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // Keeps the opened database on the base class and starts invalidation tracking on it, so
        // writes through the DAOs can notify observers.
        mDatabase = db;
        internalInitInvalidationTracker(db);
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Checks only that each table has columns, in TABLES order, and compares no column types
        // or keys. With no purchases table the result is invalid with "purchases is missing".
        for (String table : TABLES) {
          final TableInfo _existing = TableInfo.read(db, table);
          if (_existing.columns.isEmpty()) {
            return new RoomOpenHelper.ValidationResult(false, table + " is missing");
          }
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, IDENTITY_HASH, IDENTITY_HASH);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name).callback(_openCallback).build();
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views, so the tracker watches exactly the TABLES.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, TABLES);
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All deletes commit together; if one throws, setTransactionSuccessful is skipped and
      // endTransaction rolls back the rest.
      super.beginTransaction();
      for (String table : TABLES) {
        _db.execSQL("DELETE FROM `" + table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // A full WAL checkpoint writes the committed deletes into the main file, and VACUUM then
      // shrinks it. VACUUM is skipped while an enclosing transaction is open, since SQLite does
      // not allow it inside one.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(MediatorDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(SessionStatsDao.class, Collections.<Class<?>>emptyList());
    _typeConvertersMap.put(PurchasesDao.class, Collections.<Class<?>>emptyList());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto migrations: an empty spec set here and an empty migration list below.
    return new HashSet<Class<? extends AutoMigrationSpec>>();
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return new ArrayList<Migration>();
  }

  @Override
  public MediatorDao dao() {
    // Double-checked locking: the unlocked read serves every call after the first, and the second
    // check under the lock keeps two racing threads from each creating a DAO.
    if (_mediatorDao != null) {
      return _mediatorDao;
    }
    synchronized (this) {
      if (_mediatorDao == null) {
        _mediatorDao = new MediatorDao_Impl(this);
      }
      return _mediatorDao;
    }
  }

  @Override
  public SessionStatsDao sessionStatsDao() {
    // Created lazily once, as in dao().
    if (_sessionStatsDao != null) {
      return _sessionStatsDao;
    }
    synchronized (this) {
      if (_sessionStatsDao == null) {
        _sessionStatsDao = new SessionStatsDao_Impl(this);
      }
      return _sessionStatsDao;
    }
  }

  @Override
  public PurchasesDao purchasesDao() {
    // Created lazily once, as in dao().
    if (_purchasesDao != null) {
      return _purchasesDao;
    }
    synchronized (this) {
      if (_purchasesDao == null) {
        _purchasesDao = new PurchasesDao_Impl(this);
      }
      return _purchasesDao;
    }
  }
}
