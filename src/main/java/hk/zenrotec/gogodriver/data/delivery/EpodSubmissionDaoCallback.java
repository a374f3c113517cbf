package hk.zenrotec.gogodriver.data.delivery;

import database.DriverConnection;

import kotlin.jvm.functions.Function1;

/**
 * Runs one DAO write on the connection it is invoked with. Variant 0 inserts; every other value,
 * including negatives, updates.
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
      return EpodSubmissionDao_Impl.updateSubmission(this.dao, this.submission, (DriverConnection)connection);
      case 0:
      return EpodSubmissionDao_Impl.insertSubmission(this.dao, this.submission, (DriverConnection)connection);
    }
  }
}
