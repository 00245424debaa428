/*
 * Gives Room the SQL for a reusable delete that trims impression_details, so that only the newest
 * rows at or after a cutoff time remain.
 */
package com.drabenex.caldedex.core.infrastructure.room;

import androidx.annotation.NonNull;
import androidx.room.SharedSQLiteStatement;

public final class ImpressionDetailsTrimStatement extends SharedSQLiteStatement {
  public ImpressionDetailsTrimStatement(@NonNull final CaldeDexDatabase_Impl __db) {
    super(__db);
  }

  @Override
  @NonNull
  public final String createQuery() {
    // The first parameter is the cutoff timestamp and the second is the row cap. For example, with
    // a cap of 50, the 50 newest rows at or after the cutoff are kept and every other row is
    // deleted.
    final String _query = "delete from  impression_details \n                        where id NOT IN (\n                            select id from impression_details \n                            where timestamp >= ?\n                            order by timestamp desc limit ?)";
    return _query;
  }
}
