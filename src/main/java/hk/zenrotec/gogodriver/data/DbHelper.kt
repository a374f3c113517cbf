/*
 * Keeps the app's local SQLite schema through ORMLite: it opens the database under a fixed name
 * and schema version, exposes lazily built DAOs for the entity classes, creates the tables on a
 * fresh install and moves an older database forward on upgrade. onCreate registers the custom
 * field persisters and then creates the tables. onUpgrade runs a chain of private steps, each
 * guarded by the stored version, that add columns, create tables, copy or rewrite rows and in one
 * case drop and rebuild a table. Most column additions go through addColumn, which swallows SQL
 * errors, while unwrapped table creation and row rewrites let their exceptions escape onUpgrade.
 * The steps use the DAO properties both as typed query objects and as plain connections for raw
 * SQL.
 */
package hk.zenrotec.gogodriver.data

import android.content.Context
import android.database.sqlite.SQLiteDatabase


import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper
import com.j256.ormlite.dao.Dao
import com.j256.ormlite.field.DataPersisterManager
import com.j256.ormlite.support.ConnectionSource
import com.j256.ormlite.table.TableUtils

import app.log2.Logger2

import hk.zenrotec.gogodriver.data.delivery.EpodSubmission
import hk.zenrotec.gogodriver.data.driver.BankAccountInformation
import hk.zenrotec.gogodriver.data.driver.BusinessLicense
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.DriverGoGoCoinsBreakdown
import hk.zenrotec.gogodriver.data.driver.DriverSubscription
import hk.zenrotec.gogodriver.data.driver.PaymentMethod
import hk.zenrotec.gogodriver.data.driver.Sticker
import hk.zenrotec.gogodriver.data.driver.StripeCustomer
import hk.zenrotec.gogodriver.data.driver.VehicleInformation
import hk.zenrotec.gogodriver.data.driver.VehicleRegistration
import hk.zenrotec.gogodriver.data.order.ClientDetails
import hk.zenrotec.gogodriver.data.order.CompleteOrder
import hk.zenrotec.gogodriver.data.order.DriverExperience
import hk.zenrotec.gogodriver.data.order.DriverExperienceReason
import hk.zenrotec.gogodriver.data.order.DriverExperienceReasonDetail
import hk.zenrotec.gogodriver.data.order.ExtraRequirement
import hk.zenrotec.gogodriver.data.order.GoodsInformation
import hk.zenrotec.gogodriver.data.order.HistoryOrderCount
import hk.zenrotec.gogodriver.data.order.JourneyStateResult
import hk.zenrotec.gogodriver.data.order.PriceBreakdown
import hk.zenrotec.gogodriver.data.order.PriceBreakdownItem
import hk.zenrotec.gogodriver.data.order.Reason
import hk.zenrotec.gogodriver.data.order.VehicleType
import hk.zenrotec.gogodriver.data.order.Waypoint
import hk.zenrotec.gogodriver.data.order.WaypointEpodPhoto
import hk.zenrotec.gogodriver.data.order.WaypointEpodSignature
import hk.zenrotec.gogodriver.data.order.WaypointExtra
import hk.zenrotec.gogodriver.data.order.delivery.OrderDropOffCodeData
import hk.zenrotec.gogodriver.data.persisters.DriverStatusPersister
import hk.zenrotec.gogodriver.data.persisters.ImmediacyTypePersister
import hk.zenrotec.gogodriver.data.persisters.OrderStatusTypePersister
import hk.zenrotec.gogodriver.data.persisters.PaymentMethodExtraPersister
import hk.zenrotec.gogodriver.data.persisters.PricePersister
import hk.zenrotec.gogodriver.data.persisters.ReleasableNowPersister
import hk.zenrotec.gogodriver.data.persisters.RemoveNetTypePersister
import hk.zenrotec.gogodriver.data.persisters.RequestStatusPersister
import hk.zenrotec.gogodriver.data.persisters.TopUpMethodPersister
import hk.zenrotec.gogodriver.data.persisters.TunnelPreferencePersister
import hk.zenrotec.gogodriver.data.topup.PendingDeliveryOrder
import hk.zenrotec.gogodriver.data.topup.TopUpStatus
import hk.zenrotec.gogodriver.data.topup.Transaction
import hk.zenrotec.gogodriver.data.topup.WalletOutcomeTransaction

import java.sql.SQLException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Subclass of ORMLite's Android open helper. The null cursor factory keeps SQLite's default, and
 * VERSION compared with the version stored in the file decides whether Android calls onCreate,
 * onUpgrade or neither when the database is first opened.
 */
class DbHelper(context: Context) :
    OrmLiteSqliteOpenHelper(context, DATABASE_NAME, null, VERSION) {

    companion object {
        /**
         * Schema version written into the database file. The highest guard in onUpgrade is
         * oldVersion < 70, so a database already at 70 runs no numbered step. Raising this value
         * without adding a matching guarded step leaves onUpgrade running only the calls that
         * check oldVersion themselves.
         */
        const val VERSION = 70

        private const val LOG_TAG = "DbHelper"

        /**
         * File name of the database in the app's private storage. Changing it opens a new, empty
         * file, so onCreate runs there and the old data is not migrated.
         */
        const val DATABASE_NAME = "zenrotec"

        /**
         * Each init function below only calls getDao for one entity class and is invoked from a
         * lazy delegate, so no DAO is built until its property is first read. getDao throws
         * SQLException when the class mapping cannot be built, and that exception surfaces at the
         * first property read.
         */
        private fun initDriverDao(helper: DbHelper): Dao<Driver, *> {
            return helper.getDao(Driver::class.java)
        }

        private fun initTopUpStatusDao(helper: DbHelper): Dao<TopUpStatus, *> {
            return  helper.getDao(TopUpStatus::class.java)
        }

        private fun initTransactionDao(helper: DbHelper): Dao<Transaction, *> {
            return  helper.getDao(Transaction::class.java)
        }

        private fun initPendingDeliveryOrderDao(helper: DbHelper): Dao<PendingDeliveryOrder, *> {
            return helper.getDao(PendingDeliveryOrder::class.java)
        }

        private fun initOrderHistoryDao(helper: DbHelper): Dao<CompleteOrder, *> {
            return  helper.getDao(CompleteOrder::class.java)
        }

        private fun initWaypointDao(helper: DbHelper): Dao<Waypoint, *> {
            return  helper.getDao(Waypoint::class.java)
        }

        private fun initWaypointExtraDao(helper: DbHelper): Dao<WaypointExtra, *> {
            return  helper.getDao(WaypointExtra::class.java)
        }

        private fun initExtraRequirementDao(helper: DbHelper): Dao<ExtraRequirement, *> {
            return  helper.getDao(ExtraRequirement::class.java)
        }

        private fun initPriceBreakdownItemDao(helper: DbHelper): Dao<PriceBreakdownItem, *> {
            return  helper.getDao(PriceBreakdownItem::class.java)
        }

        private fun initPriceBreakdownDao(helper: DbHelper): Dao<PriceBreakdown, *> {
            return  helper.getDao(PriceBreakdown::class.java)
        }

        private fun initClientDetailsDao(helper: DbHelper): Dao<ClientDetails, *> {
            return  helper.getDao(ClientDetails::class.java)
        }

        private fun initHistoryOrderCountDao(helper: DbHelper): Dao<HistoryOrderCount, *> {
            return  helper.getDao(HistoryOrderCount::class.java)
        }

        private fun initDriverExperienceDao(helper: DbHelper): Dao<DriverExperience, *> {
            return  helper.getDao(DriverExperience::class.java)
        }

        private fun initDriverExperienceReasonDao(helper: DbHelper): Dao<DriverExperienceReason, *> {
            return  helper.getDao(DriverExperienceReason::class.java)
        }

        private fun initDriverExperienceReasonDetailDao(helper: DbHelper): Dao<DriverExperienceReasonDetail, *> {
            return  helper.getDao(DriverExperienceReasonDetail::class.java)
        }

        private fun initBankAccountInformationDao(helper: DbHelper): Dao<BankAccountInformation, *> {
            return  helper.getDao(BankAccountInformation::class.java)
        }

        private fun initVehicleInformationDao(helper: DbHelper): Dao<VehicleInformation, *> {
            return  helper.getDao(VehicleInformation::class.java)
        }

        private fun initStickerDao(helper: DbHelper): Dao<Sticker, *> {
            return  helper.getDao(Sticker::class.java)
        }

        /**
         * Builds a DAO for the same TopUpStatus class as initTopUpStatusDao, so topUpHistoryDao
         * and topUpStatusDao work on the same table.
         */
        private fun initTopUpHistoryDao(helper: DbHelper): Dao<TopUpStatus, *> {
            return  helper.getDao(TopUpStatus::class.java)
        }

        private fun initWalletOutcomeHistoryDao(helper: DbHelper): Dao<WalletOutcomeTransaction, *> {
            return  helper.getDao(WalletOutcomeTransaction::class.java)
        }

        private fun initRegionDao(helper: DbHelper): Dao<Region, *> {
            return  helper.getDao(Region::class.java)
        }

        private fun initDriverGoGoCoinsBreakdownDao(helper: DbHelper): Dao<DriverGoGoCoinsBreakdown, *> {
            return  helper.getDao(DriverGoGoCoinsBreakdown::class.java)
        }

        private fun initReasonDao(helper: DbHelper): Dao<Reason, *> {
            return  helper.getDao(Reason::class.java)
        }

        private fun initBusinessLicenseDao(helper: DbHelper): Dao<BusinessLicense, *> {
            return  helper.getDao(BusinessLicense::class.java)
        }

        /**
         * Returns the DAO for WaypointEpodPhoto, the class whose table dbUpgrade35 and dbUpgrade61
         * create.
         */
        private fun initWaypointExtraSignatureDao(helper: DbHelper): Dao<WaypointEpodPhoto, *> {
            return  helper.getDao(WaypointEpodPhoto::class.java)
        }

        private fun initStripeCustomerDao(helper: DbHelper): Dao<StripeCustomer, *> {
            return helper.getDao(StripeCustomer::class.java)
        }

        private fun initPaymentMethodDao(helper: DbHelper): Dao<PaymentMethod, *> {
            return helper.getDao(PaymentMethod::class.java)
        }

        private fun initDriverSubscriptionDao(helper: DbHelper): Dao<DriverSubscription, *> {
            return helper.getDao(DriverSubscription::class.java)
        }

        private fun initOrderDropOffCodeDao(helper: DbHelper): Dao<OrderDropOffCodeData, *> {
            return helper.getDao(OrderDropOffCodeData::class.java)
        }

        private fun initEpodSubmissionDao(helper: DbHelper): Dao<EpodSubmission, *> {
            return helper.getDao(EpodSubmission::class.java)
        }
    }

    /**
     * Each property uses Kotlin's default synchronized lazy, so it is built once per DbHelper by
     * whichever thread reads it first. The wildcard id type stops callers from using id-typed
     * methods such as queryForId without a cast, which dbUpdateOrderStructure24 has to add.
     */
    val driverDao: Dao<Driver, *> by lazy { initDriverDao(this) }

    val topUpStatusDao: Dao<TopUpStatus, *> by lazy { initTopUpStatusDao(this) }

    val transactionDao: Dao<Transaction, *> by lazy { initTransactionDao(this) }

    val pendingDeliveryOrderDao: Dao<PendingDeliveryOrder, *> by lazy { initPendingDeliveryOrderDao(this) }

    val orderHistoryDao: Dao<CompleteOrder, *> by lazy { initOrderHistoryDao(this) }

    val waypointDao: Dao<Waypoint, *> by lazy { initWaypointDao(this) }

    val waypointExtraDao: Dao<WaypointExtra, *> by lazy { initWaypointExtraDao(this) }

    val extraRequirementDao: Dao<ExtraRequirement, *> by lazy { initExtraRequirementDao(this) }

    val priceBreakdownItemDao: Dao<PriceBreakdownItem, *> by lazy { initPriceBreakdownItemDao(this) }

    val priceBreakdownDao: Dao<PriceBreakdown, *> by lazy { initPriceBreakdownDao(this) }

    val clientDetailsDao: Dao<ClientDetails, *> by lazy { initClientDetailsDao(this) }

    val historyOrderCountDao: Dao<HistoryOrderCount, *> by lazy { initHistoryOrderCountDao(this) }

    val driverExperienceDao: Dao<DriverExperience, *> by lazy { initDriverExperienceDao(this) }

    val driverExperienceReasonDao: Dao<DriverExperienceReason, *> by lazy { initDriverExperienceReasonDao(this) }

    val driverExperienceReasonDetailDao: Dao<DriverExperienceReasonDetail, *> by lazy { initDriverExperienceReasonDetailDao(this) }

    val bankAccountInformationDao: Dao<BankAccountInformation, *> by lazy { initBankAccountInformationDao(this) }

    val vehicleInformationDao: Dao<VehicleInformation, *> by lazy { initVehicleInformationDao(this) }

    val stickerDao: Dao<Sticker, *> by lazy { initStickerDao(this) }

    /**
     * Second property over TopUpStatus. dbUpgrade9 runs its raw ALTER on history_topup through it.
     */
    val topUpHistoryDao: Dao<TopUpStatus, *> by lazy { initTopUpHistoryDao(this) }

    val walletOutcomeHistoryDao: Dao<WalletOutcomeTransaction, *> by lazy { initWalletOutcomeHistoryDao(this) }

    val regionDao: Dao<Region, *> by lazy { initRegionDao(this) }

    val driverGoGoCoinsBreakdownDao: Dao<DriverGoGoCoinsBreakdown, *> by lazy { initDriverGoGoCoinsBreakdownDao(this) }

    val reasonDao: Dao<Reason, *> by lazy { initReasonDao(this) }

    val businessLicenseDao: Dao<BusinessLicense, *> by lazy { initBusinessLicenseDao(this) }

    /**
     * Typed for WaypointEpodPhoto. WaypointEpodSignature has no DAO property here; its table is
     * only created, in onCreate and in dbUpgrade61.
     */
    val waypointExtraSignatureDao: Dao<WaypointEpodPhoto, *> by lazy { initWaypointExtraSignatureDao(this) }

    val stripeCustomerDao: Dao<StripeCustomer, *> by lazy { initStripeCustomerDao(this) }

    val paymentMethodDao: Dao<PaymentMethod, *> by lazy { initPaymentMethodDao(this) }

    val driverSubscriptionDao: Dao<DriverSubscription, *> by lazy { initDriverSubscriptionDao(this) }

    val orderDropOffCodeDao: Dao<OrderDropOffCodeData, *> by lazy { initOrderDropOffCodeDao(this) }

    val epodSubmissionDao: Dao<EpodSubmission, *> by lazy { initEpodSubmissionDao(this) }

    @Synchronized
    private fun <T> addColumn(dao: Dao<T, *>, tableName: String, columnName: String, dataType: String) {
            try {
                dao.executeRaw(
                    "ALTER TABLE `$tableName` ADD COLUMN `$columnName` $dataType",
                )
            } catch (_: SQLException) {
                // The column may already exist
            }
    }

    // Writes through the log module; fails only when the module demands initialisation first
    private fun logUpgradeError(message: String) {
        val logger = Logger2.instance
        // With no Logger2 instance, the message is dropped unless strict mode is on. In strict
        // mode the IllegalStateException escapes from the catch block that called this and aborts
        // the whole upgrade.
        if (logger == null) {
            if (Logger2.strictMode) {
                throw IllegalStateException("please init Log module with init(*)")
            }
        } else {
            logger.log(LOG_TAG, message)
        }
    }

    /**
     * Called only when the file has no stored version yet, inside the transaction Android opens
     * for it, so an exception here rolls back every table made before it. The persisters are
     * registered before any createTable because table creation reads each field's data type, and
     * fields of these custom types can only be mapped once their persister is known. Each plain
     * createTable fails if its table already exists.
     */
    override fun onCreate(database: SQLiteDatabase, connectionSource: ConnectionSource) {
        DataPersisterManager.registerDataPersisters(DriverStatusPersister.getSingleton())
        DataPersisterManager.registerDataPersisters(TopUpMethodPersister.singleton)
        DataPersisterManager.registerDataPersisters(PricePersister.getSingleton())
        DataPersisterManager.registerDataPersisters(ImmediacyTypePersister.getSingleton())
        DataPersisterManager.registerDataPersisters(RemoveNetTypePersister.singleton)
        DataPersisterManager.registerDataPersisters(OrderStatusTypePersister.getSingleton())
        DataPersisterManager.registerDataPersisters(ReleasableNowPersister.getSingleton())
        DataPersisterManager.registerDataPersisters(TunnelPreferencePersister.singleton)
        DataPersisterManager.registerDataPersisters(RequestStatusPersister.singleton)
        DataPersisterManager.registerDataPersisters(PaymentMethodExtraPersister.getSingleton())
        TableUtils.createTable(connectionSource, Driver::class.java)
        TableUtils.createTable(connectionSource, TopUpStatus::class.java)
        TableUtils.createTable(connectionSource, Transaction::class.java)
        TableUtils.createTable(connectionSource, CompleteOrder::class.java)
        TableUtils.createTable(connectionSource, Waypoint::class.java)
        TableUtils.createTable(connectionSource, ExtraRequirement::class.java)
        TableUtils.createTable(connectionSource, PriceBreakdownItem::class.java)
        TableUtils.createTable(connectionSource, PriceBreakdown::class.java)
        TableUtils.createTable(connectionSource, ClientDetails::class.java)
        TableUtils.createTable(connectionSource, HistoryOrderCount::class.java)
        TableUtils.createTable(connectionSource, DriverExperience::class.java)
        TableUtils.createTable(connectionSource, DriverExperienceReason::class.java)
        TableUtils.createTable(connectionSource, DriverExperienceReasonDetail::class.java)
        TableUtils.createTable(connectionSource, BankAccountInformation::class.java)
        TableUtils.createTable(connectionSource, VehicleInformation::class.java)
        TableUtils.createTable(connectionSource, Sticker::class.java)
        TableUtils.createTable(connectionSource, WalletOutcomeTransaction::class.java)
        TableUtils.createTable(connectionSource, Region::class.java)
        TableUtils.createTable(connectionSource, VehicleRegistration::class.java)
        TableUtils.createTable(connectionSource, DriverGoGoCoinsBreakdown::class.java)
        TableUtils.createTable(connectionSource, PendingDeliveryOrder::class.java)
        TableUtils.createTable(connectionSource, Reason::class.java)
        TableUtils.createTable(connectionSource, BusinessLicense::class.java)
        TableUtils.createTable(connectionSource, WaypointExtra::class.java)
        TableUtils.createTable(connectionSource, WaypointEpodPhoto::class.java)
        TableUtils.createTable(connectionSource, StripeCustomer::class.java)
        TableUtils.createTable(connectionSource, PaymentMethod::class.java)
        TableUtils.createTable(connectionSource, DriverSubscription::class.java)
        TableUtils.createTable(connectionSource, OrderDropOffCodeData::class.java)
        // Unlike the calls above, these three succeed even when their table already exists. The
        // same classes are also created by upgrade steps 10, 22 and 61.
        TableUtils.createTableIfNotExists(connectionSource, JourneyStateResult::class.java)
        TableUtils.createTableIfNotExists(connectionSource, GoodsInformation::class.java)
        TableUtils.createTableIfNotExists(connectionSource, WaypointEpodSignature::class.java)
    }

    /**
     * Each guard compares only oldVersion, so every step newer than the stored version runs in the
     * order written, and newVersion is never read. Versions 5, 13, 28 and 41 have no step. Android
     * runs this inside a transaction, so an exception escaping any step rolls all of them back and
     * the stored version stays at oldVersion. Example: oldVersion 20 runs 23, 21 and 22, then 27
     * through 68, the order-structure step 24, then 69 and 70, and finally 25, the region country
     * step (20 lies in 16..25) and the 38, 42 and 43 NoOrder steps.
     */
    override fun onUpgrade(
        database: SQLiteDatabase,
        connectionSource: ConnectionSource,
        oldVersion: Int,
        newVersion: Int
    ) {
        if (oldVersion < 2) {
            dbUpgrade2()
        }
        if (oldVersion < 3) {
            dbUpgrade3()
        }
        if (oldVersion < 4) {
            dbUpgrade4(connectionSource)
        }
        if (oldVersion < 6) {
            dbUpgrade6()
        }
        if (oldVersion < 7) {
            dbUpgrade7(connectionSource)
        }
        if (oldVersion < 8) {
            dbUpgrade8(connectionSource)
        }
        if (oldVersion < 9) {
            dbUpgrade9()
        }
        if (oldVersion < 10) {
            dbUpgrade10(connectionSource)
        }
        if (oldVersion < 11) {
            dbUpgrade11()
        }
        if (oldVersion < 12) {
            dbUpgrade12()
        }
        if (oldVersion < 14) {
            dbUpgrade14()
        }
        if (oldVersion < 15) {
            dbUpgrade15()
        }
        if (oldVersion < 16) {
            dbUpgrade16(connectionSource)
        }
        if (oldVersion < 17) {
            dbUpgrade17()
        }
        if (oldVersion < 18) {
            dbUpgrade18()
        }
        if (oldVersion < 19) {
            dbUpgrade19(connectionSource)
        }
        if (oldVersion < 20) {
            dbUpgrade20()
        }
        // Step 23 runs before 21 and 22. As a result, invoice_no already exists in
        // history_withdraw when step 21 writes Transaction rows through the DAO.
        if (oldVersion < 23) {
            dbUpgrade23()
        }
        if (oldVersion < 21) {
            dbUpgrade21(connectionSource)
        }
        if (oldVersion < 22) {
            dbUpgrade22(connectionSource)
        }
        if (oldVersion < 27) {
            dbUpgrade27()
        }
        if (oldVersion < 29) {
            dbUpgrade29()
        }
        if (oldVersion < 30) {
            dbUpgrade30()
        }
        if (oldVersion < 31) {
            dbUpgrade31()
        }
        if (oldVersion < 32) {
            dbUpgrade32()
        }
        if (oldVersion < 33) {
            dbUpgrade33()
        }
        if (oldVersion < 34) {
            dbUpgrade34()
        }
        if (oldVersion < 35) {
            dbUpgrade35(connectionSource)
        }
        if (oldVersion < 36) {
            dbUpgrade36()
        }
        if (oldVersion < 37) {
            dbUpgrade37()
        }
        if (oldVersion < 39) {
            dbUpgrade39()
        }
        if (oldVersion < 40) {
            dbUpgrade40()
        }
        if (oldVersion < 42) {
            dbUpgrade42()
        }
        if (oldVersion < 44) {
            dbUpgrade44()
        }
        if (oldVersion < 45) {
            dbUpgrade45()
        }
        if (oldVersion < 46) {
            dbUpgrade46()
        }
        if (oldVersion < 47) {
            dbUpgrade47()
        }
        if (oldVersion < 48) {
            dbUpgrade48()
        }
        if (oldVersion < 49) {
            dbUpgrade49()
        }
        if (oldVersion < 50) {
            dbUpgrade50()
        }
        if (oldVersion < 51) {
            dbUpgrade51()
        }
        if (oldVersion < 52) {
            dbUpgrade52()
        }
        if (oldVersion < 53) {
            dbUpgrade53()
        }
        if (oldVersion < 54) {
            dbUpgrade54()
        }
        if (oldVersion < 55) {
            doUpgrade55()
        }
        if (oldVersion < 56) {
            dbUpgrade56()
        }
        if (oldVersion < 57) {
            dbUpgrade57()
        }
        if (oldVersion < 58) {
            dbUpgrade58()
        }
        if (oldVersion < 59) {
            dbUpgrade59()
        }
        if (oldVersion < 60) {
            dbUpgrade60()
        }
        if (oldVersion < 61) {
            dbUpgrade61()
        }
        if (oldVersion < 62) {
            dbUpgrade62()
        }
        if (oldVersion < 63) {
            dbUpgrade63()
        }
        if (oldVersion < 64) {
            dbUpgrade64()
        }
        if (oldVersion < 65) {
            dbUpgrade65()
        }
        if (oldVersion < 66) {
            dbUpgrade66()
        }
        if (oldVersion < 67) {
            dbUpgrade67()
        }
        if (oldVersion < 68) {
            dbUpgrade68()
        }
        // Before version 69 recreates order_requests: version 24 reads its old cancel_reason column
        dbUpdateOrderStructure24(oldVersion, connectionSource)
        if (oldVersion < 69) {
            dbUpgrade69()
        }
        if (oldVersion < 70) {
            dbUpgrade70()
        }
        // These calls run after every numbered step, including the rebuild in 69. The first two
        // check oldVersion themselves. Because the NoOrder steps come last, their driver and bank
        // account columns are added after later steps such as 46 and 55 that also extend those
        // tables.
        dbUpgrade25NoOrder(oldVersion)
        dbUpgradeRecreateRegions26(oldVersion)
        if (oldVersion < 38) {
            dbUpgrade38NoOrder()
        }
        if (oldVersion < 42) {
            dbUpgrade42NoOrder()
        }
        if (oldVersion < 43) {
            dbUpgrade43NoOrder()
        }
    }

    private fun dbUpgrade2() {
        addColumn(orderHistoryDao, "order_requests", "updated_at", "TIMESTAMP")
    }

    private fun dbUpgrade3() {
        addColumn(orderHistoryDao, "order_requests", "blacklisted_by_driver", "SMALLINT")
    }

    /**
     * This createTable is not wrapped, so an existing sticker table throws and rolls back the
     * whole upgrade. The table is created before the drivers.sticker column is added.
     */
    private fun dbUpgrade4(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, Sticker::class.java)
        addColumn(driverDao, "drivers", "sticker", "INT")
        addColumn(driverDao, "drivers", "last_visited_region", "INT")

        addColumn(orderHistoryDao, "order_requests", "monthly", "SMALLINT")
        addColumn(orderHistoryDao, "order_requests", "corporate", "SMALLINT")
    }

    private fun dbUpgrade6() {
        addColumn(orderHistoryDao, "order_requests", "goods_images", "VARBINARY")
    }

    /**
     * All four tables share one try, so the first createTable that fails skips the rest and is
     * only logged. When upgrading from version 3 or lower, dbUpgrade4 has already created sticker
     * in this run, so the last call throws. Because that call comes last, the other three tables
     * still get created.
     */
    private fun dbUpgrade8(connectionSource: ConnectionSource) {
        try {
            TableUtils.createTable(connectionSource, DriverExperienceReasonDetail::class.java)
            TableUtils.createTable(connectionSource, BankAccountInformation::class.java)
            TableUtils.createTable(connectionSource, VehicleInformation::class.java)
            TableUtils.createTable(connectionSource, Sticker::class.java)
        } catch (e: SQLException) {
            logUpgradeError("DB upgrading to version 8: $e")
        }
    }

    /**
     * Runs before dbUpgrade8 in onUpgrade, although it is written after it. Its createTable calls
     * are unwrapped, so any table that already exists aborts the upgrade.
     */
    private fun dbUpgrade7(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, PriceBreakdownItem::class.java)
        TableUtils.createTable(connectionSource, PriceBreakdown::class.java)
        TableUtils.createTable(connectionSource, ClientDetails::class.java)
        TableUtils.createTable(connectionSource, HistoryOrderCount::class.java)
        TableUtils.createTable(connectionSource, DriverExperience::class.java)
        TableUtils.createTable(connectionSource, DriverExperienceReason::class.java)
    }

    private fun dbUpgrade9() {
        addColumn(topUpHistoryDao, "history_topup", "bonus_coins", "INTEGER")
    }

    /**
     * Unlike onCreate, this uses plain createTable for JourneyStateResult, so it throws if that
     * table already exists.
     */
    private fun dbUpgrade10(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, JourneyStateResult::class.java)
        addColumn(waypointDao, "waypoint", "journey", "INT")
    }

    /**
     * The UPDATE must follow the ADD COLUMN above it. It has no WHERE, so every existing row is
     * tagged 'withdraw'. Unlike addColumn, executeRaw here lets a failure escape onUpgrade.
     */
    private fun dbUpgrade11() {
        addColumn(transactionDao, "history_withdraw", "transaction_type", "VARCHAR")
        transactionDao.executeRaw("UPDATE `history_withdraw` SET `transaction_type` = 'withdraw'")
        addColumn(transactionDao, "history_withdraw", "message", "VARCHAR")
    }

    private fun dbUpgrade12() {
        addColumn(historyOrderCountDao, "history_order_count", "priceTotal", "INTEGER")
    }

    /**
     * Both new columns start as NULL on old rows, so the two UPDATEs set every existing driver to
     * driver = 1 and courier = 0.
     */
    private fun dbUpgrade14() {
        addColumn(driverDao, "drivers", "courier", "SMALLINT")
        addColumn(driverDao, "drivers", "driver", "SMALLINT")
        driverDao.executeRaw("UPDATE `drivers` SET `driver` = 1")
        driverDao.executeRaw("UPDATE `drivers` SET `courier` = 0")
    }

    private fun dbUpgrade15() {
        addColumn(orderHistoryDao, "order_requests", "uuid", "VARCHAR")
    }

    private fun dbUpgrade16(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, Region::class.java)
        TableUtils.createTable(connectionSource, WalletOutcomeTransaction::class.java)

        // regionDao only supplies the connection; the column is added to drivers.
        addColumn(regionDao, "drivers", "living_region_ids", "INTEGER")
    }

    private fun dbUpgrade17() {
        addColumn(priceBreakdownItemDao, "price_breakdown_item", "amendment", "SMALLINT")
        addColumn(priceBreakdownItemDao, "price_breakdown_item", "amended_by_ggv", "SMALLINT")
    }

    private fun dbUpgrade18() {
        addColumn(orderHistoryDao, "order_requests", "payment_status", "VARCHAR")
    }

    /**
     * Rewrites each drivers.license_expiry from the old string form into the value
     * migrateValueStatusToDateStatus returns, one row at a time, matching rows on idText. The raw
     * query and the updates share the drivers table, and every update is keyed to the row just
     * read.
     */
    private fun dbUpgrade19(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, VehicleRegistration::class.java)
        addColumn(regionDao, "drivers", "vehicle_registration", "INTEGER")

        driverDao
            .queryRaw("SELECT `idText`, `license_expiry` FROM `drivers`")
            .results.forEach {
                // Raw results are strings, and toInt throws NumberFormatException for any idText
                // that is not an integer, which ends onUpgrade.
                val idTextFieldId = it[0].toInt()
                // Comes out null either when the column was NULL or when the conversion fails.
                // Either way, updateColumnValue writes NULL back for that row.
                val migratedLicenseExpiry = it[1]?.let { old -> migrateValueStatusToDateStatus(old) }

                // A fresh UpdateBuilder is built for each row. Its where clause limits the update
                // to the row whose idText was just read.
                val updateBuilder = driverDao.updateBuilder()
                updateBuilder.where().eq("idText", idTextFieldId)
                updateBuilder.updateColumnValue("license_expiry", migratedLicenseExpiry)
                updateBuilder.update()
            }
    }

    private fun dbUpgrade20() {
        addColumn(clientDetailsDao, "client_details", "client_udid", "VARCHAR")
    }

    /**
     * Adds the columns the copied transactions need, then copies every wallet outcome row into
     * history_withdraw through the Transaction DAO. The source rows are left in their own table.
     */
    private fun dbUpgrade21(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, DriverGoGoCoinsBreakdown::class.java)
        addColumn(driverDao, "drivers", "gogocoins_breakdown", "INT")
        addColumn(transactionDao, "history_withdraw", "transaction_method", "VARCHAR")
        addColumn(transactionDao, "history_withdraw", "cutoff_date", "INTEGER")
        addColumn(transactionDao, "history_withdraw", "type", "INT")
        addColumn(transactionDao, "history_withdraw", "order_request_id", "INT")
        addColumn(transactionDao, "history_withdraw", "bonus_coins", "INT")

        walletOutcomeHistoryDao.queryForAll().forEach {
            // Ids are shifted by 10000, so wallet row 7 becomes transaction 10007. createOrUpdate
            // replaces any transaction that already holds that id instead of adding a second row.
            // A null type or message becomes an empty string, and the last argument is 1 for every
            // copied row.
            transactionDao.createOrUpdate(
                Transaction(
                    it.id + 10000,
                    it.status,
                    it.amount,
                    0,
                    null,
                    it.createdAt,
                    it.transactionType ?: "",
                    "",
                    it.cutoffDate,
                    it.message ?: "",
                    null,
                    null,
                    null,
                    1,
                )
            )
        }
    }

    /**
     * The plain createTable calls for GoodsInformation and PendingDeliveryOrder throw if either
     * table exists. The addColumn calls after them ignore columns that already exist.
     */
    private fun dbUpgrade22(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, GoodsInformation::class.java)
        TableUtils.createTable(connectionSource, PendingDeliveryOrder::class.java)
        addColumn(orderHistoryDao, "order_requests", "service_type", "VARCHAR")
        addColumn(orderHistoryDao, "order_requests", "b2b_custom_requirements", "VARCHAR")
        addColumn(orderHistoryDao, "order_requests", "delivery_hours", "REAL")
        addColumn(orderHistoryDao, "order_requests", "", "SMALLINT")
        addColumn(orderHistoryDao, "order_requests", "organization_name", "VARCHAR")
        addColumn(extraRequirementDao, "extra_requirement", "assistants", "INT")
        addColumn(extraRequirementDao, "extra_requirement", "need_receipt", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "need_express_service", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "need_free_trade_zone_delivery", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "need_tailgate", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "need_refrigeration", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "need_covered_truck", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "need_booth_deconstruction", "SMALLINT")
    }

    private fun dbUpgrade23() {
        addColumn(transactionDao, "history_withdraw", "invoice_no", "VARCHAR")
    }

    /**
     * onUpgrade database - converts the stored vehicle information type into a [VehicleType].
     *
     * @param oldVersion
     */
    private fun dbUpgrade25NoOrder(oldVersion: Int) {
        if (oldVersion < 25) {
            // Only the type of the first row returned is read.
            val rawResults = vehicleInformationDao.queryRaw("SELECT `type` FROM `vehicle_information`")
            val temp = rawResults?.firstResult?.get(0)
            // The builder gets no where clause, so update() writes the one chosen type to every
            // row of vehicle_information. When the table is empty, firstResult is null, UNKNOWN is
            // chosen and the update changes no rows.
            val updateBuilder = vehicleInformationDao.updateBuilder()
            try {
                if (temp != null) {
                    // valueOf needs the exact constant name, case included. Any other stored
                    // string throws IllegalArgumentException and falls through to UNKNOWN in the
                    // catch.
                    updateBuilder.updateColumnValue("type", VehicleType.valueOf(temp))
                } else {
                    updateBuilder.updateColumnValue("type", VehicleType.UNKNOWN)
                }
            } catch (e: IllegalArgumentException) {
                //vehicle type is not known, switch to unknown instead
                logUpgradeError("DB upgrading to version 25: $e")
                updateBuilder.updateColumnValue("type", VehicleType.UNKNOWN)
            }
            // The update runs once, after the try, for both paths. A SQLException from it is not
            // caught here and escapes onUpgrade.
            updateBuilder.update()
        }
    }

    /**
     * onUpgrade database - adds the country field to regions
     * and sets the country of the existing regions to HK.
     *
     * @param oldVersion
     */
    private fun dbUpgradeRecreateRegions26(oldVersion: Int) {
        // Limited to oldVersion 16..25. Below 16, dbUpgrade16 creates region in this same run, so
        // this step only touches region tables that existed before the upgrade. The UPDATE has no
        // WHERE and sets 'HK' on every existing region.
        if (oldVersion >= 16 && oldVersion < 26) {
            addColumn(regionDao, "region", "country", "INTEGER")
            regionDao.executeRaw("UPDATE `region` SET `country` = 'HK'")
        }
    }

    /**
     * regionDao only supplies the connection; the four columns are added to waypoint.
     */
    private fun dbUpgrade29() {
        addColumn(regionDao, "waypoint", "sender_name", "VARCHAR")
        addColumn(regionDao, "waypoint", "receiver_name", "VARCHAR")
        addColumn(regionDao, "waypoint", "sender_contact_number", "VARCHAR")
        addColumn(regionDao, "waypoint", "receiver_contact_number", "VARCHAR")
    }

    private fun dbUpgrade30() {
        addColumn(orderHistoryDao, "order_requests", "additional_time", "DOUBLE")
    }

    private fun dbUpgrade27() {
        addColumn(extraRequirementDao, "extra_requirement", "need_roundtrip", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "door_to_door_delivery", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "moving_ground_floor", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "moving_up_and_down_stairs", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "moving_up_or_down_stairs", "SMALLINT")
        addColumn(extraRequirementDao, "extra_requirement", "proxy_payment", "INT")
    }

    private fun dbUpgrade31() {
        addColumn(extraRequirementDao, "extra_requirement", "moving_multiple_floors", "SMALLINT")
        addColumn(priceBreakdownItemDao, "price_breakdown_item", "distance", "REAL")
    }

    private fun dbUpgrade32() {
        addColumn(orderHistoryDao,"order_requests", "quantity", "DOUBLE")
    }

    private fun dbUpgrade33() {
        addColumn(extraRequirementDao, "extra_requirement", "night_holding_charge", "SMALLINT")
    }

    private fun dbUpgrade34() {
        addColumn(waypointDao, "waypoint", "phone_number_ext", "SMALLINT")
        addColumn(waypointDao, "waypoint", "receiver_contact_number_extension", "SMALLINT")
    }

    /**
     * Plain createTable throws if the WaypointEpodPhoto table exists, and that also skips the
     * waypoint signature column below. dbUpgrade61 later repeats the table with
     * createTableIfNotExists.
     */
    private fun dbUpgrade35(connectionSource: ConnectionSource) {
        TableUtils.createTable(connectionSource, WaypointEpodPhoto::class.java)
        addColumn(
            waypointExtraDao, "waypoint", "signature", "INT"
        )
    }

    /**
     * Turns each order_requests.cancel_reason value into a Reason row attached to its order.
     * onUpgrade calls this without a guard, between steps 68 and 69, and this method checks
     * oldVersion itself. For each raw row it builds a Reason from a stored number and an optional
     * description, loads the order by id, sets its cancelReason, updates it, and then inserts the
     * reason.
     */
    private fun dbUpdateOrderStructure24(oldVersion: Int, connectionSource: ConnectionSource) {
        if (oldVersion < 24) {
            TableUtils.createTable(connectionSource, Reason::class.java)
            addColumn(orderHistoryDao, "order_requests", "cancel_reason_data", "VARCHAR")

            //Migrate order_requests.cancel_reason -> order_requests.cancel_reason_data
            driverDao.queryRaw("SELECT `idText`, `cancel_reason` FROM `order_requests`").results.forEachIndexed { index, it ->
                val requestIdFieldClosePtr = it[0].toIntOrNull()
                // getOrNull returns null when a result row has fewer than two columns. A NULL
                // cancel_reason also gives null.
                val jsonFieldClosePtr = it.getOrNull(1)
                // The split keeps at most two parts. The first part, read as an integer, is the
                // reason number; the second, when present, is the description. A null value or a
                // non-numeric first part leaves the number null.
                val (reasonFieldReason, reasonFieldDescription) = jsonFieldClosePtr?.split(*charArrayOf(), limit = 2)?.let {
                    it[0].toIntOrNull() to if (it.size == 2) it[1] else null
                } ?: null to null
                // Maps the reason number to a code string. Null and every number outside 1..5
                // become "other". For example, number 3 gives "unmatched_order_requirements".
                val reasonFieldCode = when (reasonFieldReason) {
                    1 -> "customer_cancelled_no_specific_reason"
                    2 -> "customer_cancelled_hired_another_vehicle"
                    3 -> "unmatched_order_requirements"
                    4 -> "no_appointment_made_by_customer"
                    5 -> "unable_to_contact_customer"
                    else -> "other"
                }
                // The Reason id is the zero-based row index, not the order's id, so the third row
                // read gets id 2.
                val reason = Reason(index, reasonFieldReason, reasonFieldCode, reasonFieldDescription)
                // Because of type erasure, the cast is unchecked. Its only job is to give
                // queryForId an Int? id type, so it can take the parsed id.
                @Suppress("UNCHECKED_CAST")
                val completeOrderDao = orderHistoryDao as? Dao<CompleteOrder, Int?>
                // When no order matches the id, queryForId gives null, and the safe calls skip
                // setting and updating the order. The reason below is still inserted.
                val updateBuilder = completeOrderDao?.queryForId(requestIdFieldClosePtr)
                updateBuilder?.cancelReason = reason
                completeOrderDao?.update(updateBuilder)
                reasonDao.create(reason)
            }

            // Runs only when oldVersion < 24, like the migration above. This createTable is not
            // wrapped, so an existing business license table aborts the upgrade.
            TableUtils.createTable(connectionSource, BusinessLicense::class.java)
            addColumn(driverDao, "drivers", "business_license", "INT")
        }
    }

    private fun dbUpgrade36() {
        addColumn(orderHistoryDao, "order_requests", "is_price_all_inclusive", "SMALLINT")
    }

    private fun dbUpgrade37() {
        addColumn(orderHistoryDao, "order_requests", "company_tips", "SMALLINT")
    }

    /**
     * Runs near the end of onUpgrade, after every numbered step. The columns go into
     * bank_account_information and drivers.
     */
    private fun dbUpgrade38NoOrder() {
        addColumn(bankAccountInformationDao, "bank_account_information", "bank_branch_name", "VARCHAR")

        addColumn(driverDao, "drivers", "last_bank_account_information_status", "VARCHAR")
        addColumn(driverDao, "drivers", "last_license_change_status", "VARCHAR")
        addColumn(driverDao, "drivers", "last_vehicle_registration_status", "VARCHAR")
        addColumn(driverDao, "drivers", "last_business_license_status", "VARCHAR")
    }

    private fun dbUpgrade39() {
        addColumn(orderHistoryDao, "client_details", "phone_number_ext", "VARCHAR")
    }

    private fun dbUpgrade40() {
        addColumn(orderHistoryDao, "order_requests", "order_id", "INT")
        addColumn(orderHistoryDao, "client_details", "user_id", "INT")
    }

    private fun dbUpgrade42NoOrder() {
        addColumn(driverDao, "drivers", "member_type", "VARCHAR")
    }

    private fun dbUpgrade42() {
        addColumn(extraRequirementDao, "extra_requirement", "need_premium_service", "SMALLINT")
        addColumn(orderHistoryDao, "order_requests", "organization_id", "INT")
        addColumn(orderHistoryDao, "order_requests", "os_platform", "INT")
    }

    private fun dbUpgrade43NoOrder() {
        addColumn(driverDao, "drivers", "address_proof", "VARCHAR")
    }

    private fun dbUpgrade44() {
        addColumn(orderHistoryDao, "extra_requirement", "need_delivery_box", "INT")
    }

    private fun dbUpgrade45() {
        addColumn(orderHistoryDao, "order_requests", "additional_requirements", "VARCHAR")
    }

    private fun dbUpgrade46() {
        addColumn(orderHistoryDao, "drivers", "last_address_proof_status", "VARCHAR")
    }

    private fun dbUpgrade47() {
        addColumn(orderHistoryDao, "drivers", "verification_status", "VARCHAR")
    }

    private fun dbUpgrade48() {
        addColumn(priceBreakdownItemDao, "price_breakdown_item", "extras", "VARCHAR")
    }

    private fun dbUpgrade49() {
        addColumn(orderHistoryDao, "drivers", "premium_service_amount", "INT")
    }

    private fun dbUpgrade50() {
        addColumn(priceBreakdownItemDao, "price_breakdown_item", "value", "VARCHAR")
        addColumn(priceBreakdownItemDao, "extra_requirement", "move_door_to_door", "VARCHAR")
    }

    private fun dbUpgrade51() {
        addColumn(transactionDao, "history_withdraw", "", "VARCHAR")
    }

    private fun dbUpgrade52() {
        addColumn(transactionDao, "drivers", "stickers", "VARCHAR")
    }

    /**
     * connectionSource here is the property inherited from OrmLiteSqliteOpenHelper, not a
     * parameter. The unwrapped createTable calls make an existing table abort the upgrade. The two
     * driver columns are added through transactionDao, which only supplies the connection.
     */
    private fun dbUpgrade53() {
        TableUtils.createTable(connectionSource, PaymentMethod::class.java)
        TableUtils.createTable(connectionSource, StripeCustomer::class.java)
        TableUtils.createTable(connectionSource, DriverSubscription::class.java)
        addColumn(transactionDao, "drivers", "stripe_customer", "INT")
        addColumn(transactionDao, "drivers", "subscription", "INT")
    }

    private fun dbUpgrade54() {
        addColumn(orderHistoryDao, "order_requests", "user_id", "INT")
    }

    private fun doUpgrade55() {
        addColumn(bankAccountInformationDao, "bank_account_information", "bank_number", "VARCHAR")
    }

    private fun dbUpgrade56() {
        addColumn(driverDao, "drivers", "dp_order_notification", "INT")
        addColumn(driverDao, "drivers", "van_order_notification", "INT")
    }

    private fun dbUpgrade57() {
        addColumn(orderHistoryDao, "order_requests", "premium_service_amount", "INT")
    }

    private fun dbUpgrade58() {
        addColumn(orderHistoryDao, "history_withdraw", "order_request_nid", "VARCHAR")
    }

    /**
     * addColumn already catches SQLException. This outer catch also swallows every other
     * exception, so the upgrade continues.
     */
    private fun dbUpgrade59() {
        try {
            addColumn(orderHistoryDao, "order_requests", "", "VARCHAR")
        } catch (_: Exception) {
            // Ignored, the upgrade continues
        }
    }

    /**
     * createTable throws on an existing table, and the catch turns that case into a no-op.
     */
    private fun dbUpgrade60() {
        try {
            TableUtils.createTable(connectionSource, OrderDropOffCodeData::class.java)
        } catch (_: Exception) {
            // Ignored, the upgrade continues
        }
    }

    private fun dbUpgrade61() {
        try {
            TableUtils.createTableIfNotExists(connectionSource, WaypointEpodPhoto::class.java)
            TableUtils.createTableIfNotExists(connectionSource, WaypointEpodSignature::class.java)
            // A raw ALTER outside addColumn. If the column already exists, its SQLException lands
            // in the outer catch. It comes last, so both table creations above have already run by
            // then.
            waypointDao.executeRaw("ALTER TABLE waypoint ADD COLUMN epod_signature BLOB")
        } catch (_: Exception) {
            // Ignored, the upgrade continues
        }
    }

    private fun dbUpgrade62() {
        addColumn(driverDao, "vehicle_registration", "insurance_document_type", "VARCHAR")
    }

    private fun dbUpgrade63() {
        addColumn(driverDao, "drivers", "membership_tier", "VARCHAR")
    }

    private fun dbUpgrade64() {
        addColumn(extraRequirementDao, "extra_requirement", "cargo_insurance_level", "VARCHAR")
    }

    private fun dbUpgrade65() {
        addColumn(driverSubscriptionDao, "driver_subscription", "grace_period_end", "VARCHAR")
        addColumn(driverSubscriptionDao, "driver_subscription", "previous_tier_name", "VARCHAR")
    }

    private fun dbUpgrade66() {
        addColumn(stickerDao, "sticker", "need_reminder", "SMALLINT")
    }

    private fun dbUpgrade67() {
        addColumn(driverGoGoCoinsBreakdownDao, "driver_go_go_coins_breakdowns", "pending_cpf_balance", "DOUBLE")
    }

    private fun dbUpgrade68() {
        addColumn(orderHistoryDao, "order_requests", "", "DOUBLE")
        addColumn(orderHistoryDao, "order_requests", "driver_total_fee", "DOUBLE")
    }

    /**
     * Drops CompleteOrder's table with ignoreErrors set to true, then recreates it from the
     * current class. Every stored completed order is lost, along with any column that addColumn
     * added but the class does not declare.
     */
    private fun dbUpgrade69() {
        try {
            TableUtils.dropTable<CompleteOrder, Any>(connectionSource, CompleteOrder::class.java, true)
        } catch (_: Exception){}
        try {
            // Kept in a separate try, so the create still runs when the drop fails. If the create
            // fails too, the exception is swallowed and the upgrade finishes without this table.
            TableUtils.createTable(connectionSource, CompleteOrder::class.java)
        } catch (_: Exception){}
    }

    private fun dbUpgrade70() {
        addColumn(driverSubscriptionDao, "driver_subscription", "remark", "VARCHAR")
    }

    /**
     * Converts an old license_expiry string into a DateStatus. The value is split into at most two
     * parts. With two parts, the first is taken as the status and the second as a yyyy-MM-dd date.
     * With one part that is neither empty nor the literal text "null", the whole value is parsed
     * as a date. Any ParseException, an empty string or "null" returns null, which dbUpgrade19
     * writes back as NULL.
     */
    private fun migrateValueStatusToDateStatus(oldValueStatusStr: String): DateStatus? {
        val arr = oldValueStatusStr.split(*charArrayOf(), limit = 2)

        return if (arr.size >= 2) {
            try {
                val dateStr = arr[1]
                // Locale.US keeps date parsing independent of the device's locale. parse(String)
                // needs only a matching prefix, so text after the date is ignored.
                val dateSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = dateSimpleDateFormat.parse(dateStr)
                DateStatus(date, arr[0])
            } catch (e: ParseException) {
                null
            }
        } else if (arr[0].isNotEmpty() && arr[0] != "null") {
            // A date stored without a status is treated as confirmed
            try{
                val dateSimpleDateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                val date = dateSimpleDateFormat.parse(arr[0])

                DateStatus(date, "confirmed")
            } catch (e: ParseException) {
                null
            }
        } else {
            // Reached for an empty string or the literal text "null". No DateStatus is built for
            // either.
            null
        }
    }
}
