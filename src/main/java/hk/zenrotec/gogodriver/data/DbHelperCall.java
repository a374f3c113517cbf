/*
 * Defers one DAO initialization on a DbHelper as a Kotlin Function0. The selector fixed at
 * construction chooses which static DbHelper.init method invoke() runs, so this one class can
 * stand in for many separate lazy initializers.
 */
package hk.zenrotec.gogodriver.data;

import kotlin.jvm.functions.Function0;

public final class DbHelperCall implements Function0 {
	
	/**
	 * Values 0 to 28 each pick one init method. Any other value, including a negative one or 29,
	 * falls to initDefaultDao.
	 */
	public final int selector;
	public final DbHelper dbHelper;
	
   /**
    * The helper comes first and the selector second in the arguments, while the fields are
    * assigned in the opposite order.
    */
   public DbHelperCall(DbHelper dbHelper, int selector) {
      this.selector = selector;
      this.dbHelper = dbHelper;
   }
   
   @Override
   public final Object invoke() {
      // The selector is read on every call, and the class stores no result, so a second invoke()
      // runs the chosen init method again. For example, selector 3 calls
      // DbHelper.initRegionDao(dbHelper) each time.
      switch( selector) {
      case 0:
    	  return DbHelper.initDriverDao(dbHelper);
      case 1:
    	  return DbHelper.initWalletOutcomeHistoryDao(dbHelper);
      case 2:
    	  return DbHelper.initTopUpStatusDao(dbHelper);
      case 3:
    	  return DbHelper.initRegionDao(dbHelper);
      case 4:
    	  return DbHelper.initDriverGoGoCoinsBreakdownDao(dbHelper);
      case 5:
    	  return DbHelper.initReasonDao(dbHelper);
      case 6:
    	  return DbHelper.initBusinessLicenseDao(dbHelper);
      case 7:
    	  return DbHelper.initWaypointExtraSignatureDao(dbHelper);
      case 8:
    	  return DbHelper.initStripeCustomerDao(dbHelper);
      case 9:
    	  return DbHelper.initPaymentMethodDao(dbHelper);
      case 10:
    	  return DbHelper.initDriverSubscriptionDao(dbHelper);
      case 11:
    	  return DbHelper.initClientDetailsDao(dbHelper);
      case 12:
    	  return DbHelper.initOrderDropOffCodeDao(dbHelper);
      case 13:
    	  return DbHelper.initEpodSubmissionDao(dbHelper);
      case 14:
    	  return DbHelper.initTransactionDao(dbHelper);
      case 15:
    	  return DbHelper.initPendingDeliveryOrderDao(dbHelper);
      case 16:
    	  return DbHelper.initOrderHistoryDao(dbHelper);
      case 17:
    	  return DbHelper.initWaypointDao(dbHelper);
      case 18:
    	  return DbHelper.initWaypointExtraDao(dbHelper);
      case 19:
    	  return DbHelper.initExtraRequirementDao(dbHelper);
      case 20:
    	  return DbHelper.initPriceBreakdownItemDao(dbHelper);
      case 21:
    	  return DbHelper.initPriceBreakdownDao(dbHelper);
      case 22:
    	  return DbHelper.initHistoryOrderCountDao(dbHelper);
      case 23:
    	  return DbHelper.initDriverExperienceDao(dbHelper);
      case 24:
    	  return DbHelper.initDriverExperienceReasonDao(dbHelper);
      case 25:
    	  return DbHelper.initDriverExperienceReasonDetailDao(dbHelper);
      case 26:
    	  return DbHelper.initBankAccountInformationDao(dbHelper);
      case 27:
    	  return DbHelper.initVehicleInformationDao(dbHelper);
      case 28:
    	  return DbHelper.initStickerDao(dbHelper);
         // Unmatched selectors land here instead of throwing, so a wrong number quietly yields the
         // default DAO.
         default:
    	  return DbHelper.initDefaultDao(dbHelper);
      }
   }
}
