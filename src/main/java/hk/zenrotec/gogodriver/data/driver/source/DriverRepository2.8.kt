package hk.zenrotec.gogodriver.data.driver.source

import android.content.Context
import hk.zenrotec.gogodriver.data.DateStatus
import hk.zenrotec.gogodriver.data.ValueStatus
import hk.zenrotec.gogodriver.data.driver.BankAccountInformation
import hk.zenrotec.gogodriver.data.driver.Driver
import hk.zenrotec.gogodriver.data.driver.VehicleRegistration
import hk.zenrotec.gogodriver.data.pathToBitmapAsync
import java.io.File
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import app.util4.ImageUtils2

open class DriverRepository2(private val context: Context,
                        private val remote: RemoteDataSource2,
                        private val local: LocalDataSource2,
                        private val backgroundScope:CoroutineScope,
                        private val ioScope: CoroutineScope,  //background task
                        private val preferences: UserPreferences2) {

    companion object {
        fun isDrivingModeActive(): Boolean {
            return drivingModeActiveFlow.value
        }

        private val drivingModeActiveFlow: MutableStateFlow<Boolean> = MutableStateFlow(false)
    }

    /**
     * After this, any upload that switches to ioScope's context is cancelled.
     */
    fun onCleared() {
        backgroundScope.coroutineContext.cancel()
        ioScope.coroutineContext.cancel()
    }
    data class BankAccountData(val bankName: String,
                               val bankCode: String?,
                               val bankAccountOwner: String,
                               val bankAccountNumber: String)

    open suspend fun uploadBankAccount(path: String?, data: BankAccountData) {
        if (path == null) {
            withContext(ioScope.coroutineContext) { remote.uploadBankAccount2(null, data) }
        } else {
            // The image is prepared in the caller's context and awaited before the network call
            // moves to ioScope.
            val capture = pathToBitmapAsync(coroutineContext, context, path).await()
            withContext(ioScope.coroutineContext) {
                remote.uploadBankAccount2(capture, data)
            }
        }

        /**
         * The local driver is updated only after the remote call returns; if the upload throws,
         * the cached driver keeps its old values.
         */
        CurrentDriver.driver?.apply {
            // Gives copy() a base object when the driver has no bank details yet. This sets the
            // field on the current driver in place.
            if (bankAccountInformation == null)
                bankAccountInformation = BankAccountInformation()
            bankAccountInformation?.apply {
                // Every submitted field is marked "pending". A null bankCode clears any existing
                // secondary bank code.
                CurrentDriver.updateDriver(copy(bankAccountInformation = copy(bankName = ValueStatus(data.bankName, "pending"),
                        bankAccountNumber = ValueStatus(data.bankAccountNumber, "pending"),
                        bankAccountOwner = ValueStatus(data.bankAccountOwner, "pending"),
                        secondaryBankCode = if (data.bankCode != null) ValueStatus(data.bankCode, "pending") else null)))
            }
        }
    }



    /**
     * Both images are compressed before either error is checked, so when both fail, the front
     * file's error is the one thrown.
     */
    open suspend fun uploadBigStickers(front: String, back: String) {
        // The temp name comes from the path's hash, so uploading the same path again overwrites
        // the same cache file.
        val frontFile = File(context.cacheDir, "temp-${front.hashCode()}.jpg")
        val backFile = File(context.cacheDir, "temp-${back.hashCode()}.jpg")
        val fe = ImageUtils2.compressToFile(frontFile, File(front), 28)
        val be = ImageUtils2.compressToFile(backFile, File(back), 28)
        if (fe != null)
            throw fe
        else if (be != null)
            throw be
        else {
            // Both parts share the field name "files[]", so the server receives them as one list,
            // front first.
            val frontPart = MultipartBody.Part.createFormData("files[]", frontFile.name, frontFile
                    .asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            val backPart = MultipartBody.Part.createFormData("files[]", backFile.name, backFile
                    .asRequestBody("multipart/form-data".toMediaTypeOrNull()))
            withContext(ioScope.coroutineContext) { remote.uploadBigStickers2(frontPart, backPart) }
        }
    }

    open suspend fun uploadDriverLicense(path: String, number: String, expireDate: Date) {
        val capture: File? = pathToBitmapAsync(coroutineContext, context, path).await()
        withContext(ioScope.coroutineContext) { remote.uploadDriverLicense2(capture, number, expireDate) }

        CurrentDriver.driver?.apply {
            CurrentDriver.updateDriver(copy(identityNumber = ValueStatus(number, "pending"),
                    expiredDate = DateStatus(expireDate, "pending")))
        }
    }

    open suspend fun uploadDriverPhoto(path: String) {
        val capture = pathToBitmapAsync(coroutineContext, context, path).await()
        withContext(ioScope.coroutineContext) { remote.uploadDriverPhoto2(capture) }
        CurrentDriver.driver?.apply {
            CurrentDriver.updateDriver(copy().apply { uploadedDriverAvatarPath = path })
        }
    }

    open suspend fun uploadVehicleInsurance(path: String, certificateNo: String, insuredName: String,
                                       policy: String, expiredDate: Date) {
        val capture: File? = pathToBitmapAsync(coroutineContext, context, path).await()
        withContext(ioScope.coroutineContext) { remote.uploadVehicleInsurance2(capture, certificateNo, insuredName, policy, expiredDate) }
        CurrentDriver.driver?.let {
            // Same pattern as the bank account: create an empty registration so the insurance
            // fields can be copied onto it.
            if (it.vehicleRegistration == null)
                it.vehicleRegistration = VehicleRegistration()
            it.vehicleRegistration?.apply {
                CurrentDriver.updateDriver(it.copy(vehicleRegistration = copy(
                        certificateNo = ValueStatus(certificateNo, "pending"),
                        insured = ValueStatus(insuredName, "pending"),
                        policyNo = ValueStatus(policy, "pending"),
                        expiryDate = DateStatus(expiredDate, "pending"))))
            }
        }
    }

}
