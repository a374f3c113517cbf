/*
 * Each method builds its parts with photoPart, datePart or keyValueToMultipart and awaits a single
 * API call. Nothing here catches errors, so a failed post reaches the caller.
 */
package hk.zenrotec.gogodriver.data.driver.source

import hk.zenrotec.gogodriver.data.DriverImage
import hk.zenrotec.gogodriver.data.keyValueToMultipart
import hk.zenrotec.gogodriver.data.net.ZenroTecInterface2
import hk.zenrotec.gogodriver.data.photoToMultipart
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import okhttp3.MultipartBody

/**
 * The driver's document uploads as DriverRepository2 hands them over (a captured image file and the
 * document's fields): each is sent as one multipart post to the API, the image under "photo", the
 * document kind under "type" (DriverImage's types) and each field under its JSON name. A null image
 * sends the fields alone.
 */
class RemoteDataSource2(private val api: ZenroTecInterface2) {

    /**
     * A null file gives a null part instead of throwing. When a file is given, its key is always
     * photo.
     */
    private fun photoPart(file: File?): MultipartBody.Part? = file?.let { photoToMultipart(it, key = "photo") }

    /**
     * Writes the day as a four-digit year, two-digit month and two-digit day joined by dashes.
     * Locale.US keeps the digits ASCII whatever the device locale, and the formatter is built per
     * call, so coroutines never share one.
     */
    private fun datePart(key: String, date: Date): MultipartBody.Part? =
        keyValueToMultipart(key, SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date))

    /**
     * bankCode is sent under bank_number and bankBranch under bank_branch_name.
     */
    suspend fun uploadBankAccount2(file: File?, data: DriverRepository2.BankAccountData) {
        api.uploadBankAccount(
            photoPart(file),
            keyValueToMultipart("type", DriverImage.BANK_INFO),
            keyValueToMultipart("bank_number", data.bankCode),
            keyValueToMultipart("bank_name", data.bankName),
            keyValueToMultipart("bank_branch_name", data.bankBranch),
            keyValueToMultipart("bank_account_name", data.bankAccountOwner),
            keyValueToMultipart("account_number", data.bankAccountNumber)
        )
    }

    /**
     * Unlike the other methods, this takes ready-made parts: the caller builds them, and no type
     * field is added.
     */
    suspend fun uploadBigStickers2(front: MultipartBody.Part, back: MultipartBody.Part) {
        api.uploadBigStickers(front, back)
    }

    /**
     * The expiry is sent as license_expiry, in the day format of datePart.
     */
    suspend fun uploadDriverLicense2(file: File?, number: String, expireDate: Date) {
        api.uploadDriverLicense(
            photoPart(file),
            keyValueToMultipart("type", DriverImage.LICENSE_PHOTO),
            keyValueToMultipart("driver_license", number),
            datePart("license_expiry", expireDate)
        )
    }

    suspend fun uploadDriverPhoto2(file: File?) {
        api.uploadDriverPhoto(photoPart(file), keyValueToMultipart("type", DriverImage.PROFILE_PHOTO))
    }

    /**
     * The parameter names differ from the keys: certificateNo goes under insurance_document_type,
     * insuredName under insurance_company_name and policy under insurance_number.
     */
    suspend fun uploadVehicleInsurance2(
        file: File?,
        certificateNo: String,
        insuredName: String,
        policy: String,
        expiredDate: Date
    ) {
        api.uploadInsurance(
            photoPart(file),
            keyValueToMultipart("type", DriverImage.VEHICLE_INSURANCE),
            keyValueToMultipart("insurance_document_type", certificateNo),
            keyValueToMultipart("insurance_company_name", insuredName),
            keyValueToMultipart("insurance_number", policy),
            datePart("insurance_due_date", expiredDate)
        )
    }

    /**
     * The expiry is sent under license_plate_value_date, with type BUSINESS_LICENSE.
     */
    suspend fun uploadVehicleLicense2(file: File?, expiry: Date) {
        api.uploadVehicleLicense(
            photoPart(file),
            keyValueToMultipart("type", DriverImage.BUSINESS_LICENSE),
            datePart("license_plate_value_date", expiry)
        )
    }

    /**
     * proofType is sent under the key address, while the type key carries ADDRESS_PROOF.
     */
    suspend fun uploadAddressProof2(file: File?, proofType: String) {
        api.uploadAddressProof(
            photoPart(file),
            keyValueToMultipart("type", DriverImage.ADDRESS_PROOF),
            keyValueToMultipart("address", proofType)
        )
    }
}
