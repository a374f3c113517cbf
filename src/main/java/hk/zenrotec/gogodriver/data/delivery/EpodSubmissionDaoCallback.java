package hk.zenrotec.gogodriver.data.delivery;

import androidx.sqlite.SQLiteConnection;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Runs one DAO write on the connection it is invoked with. Variant 0 inserts; every other value,
 * including negatives, deletes.
 */
public final class EpodSubmissionDaoCallback implements Function1 {
  // Selects which DAO operation this callback runs
  public final int variant;

  public final EpodSubmission submission;

  public final EpodSubmissionDao_Impl dao;

  public EpodSubmissionDaoCallback(EpodSubmissionDao_Impl dao, EpodSubmission submission, int variant) {
    this.variant = variant;
    this.dao = dao;
    this.submission = submission;
  }

  @Override
  public final Object invoke(Object connection) {
    switch (this.variant) {
      default:
      EpodSubmissionDao_Impl.deleteSubmission(this.dao, this.submission, (SQLiteConnection)connection);
      return Unit.INSTANCE;
      case 0:
      EpodSubmissionDao_Impl.insertSubmission(this.dao, this.submission, (SQLiteConnection)connection);
      return Unit.INSTANCE;
    }
  }
}
