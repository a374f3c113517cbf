/*
 * Bundles a list of items, a DAO and a kind selector into a Callable. Its call() hands the items
 * and DAO to one of three storeTransactions routines and returns whatever that routine returns.
 */
package hk.zenrotec.gogodriver.data.topup.source;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;
import java.util.concurrent.Callable;

public final class StoreTransactionHistoryCallable implements Callable {
  public final int kind;

  public final List items;

  public final Dao dao;

  public StoreTransactionHistoryCallable(List items, Dao dao, int kind) {
    this.kind = kind;
    this.items = items;
    this.dao = dao;
  }

  @Override
  public final Object call() throws SQLException {
    // Kinds 0 and 1 each pick their own routine. Every other value, including negatives, falls
    // through to the pending-history routine.
    switch (kind) {
      case 0:  return TopUpRepository2$storeLocalCashCreditTransactionHistory$1.storeTransactions(items, dao);
      case 1:  return TopUpRepository2$storeLocalGoCoinsTransactionHistory$1.storeTransactions(items, dao);
      default: return TopUpRepository2$storeLocalPendingTransactionHistory$1.storeTransactions(items, dao);
    }
  }
}
