package app.viewmodel

import app.database.DatabaseConfiguration
import app.delivery.ConfirmDeliveryOrderCoroutine
import app.delivery.DeliveryOrderViewModel2
import app.lifecycle.HolderLifecycleObserver
import app.lifecycle.LifecycleOwnerHolder
import app.log2.Logger2
import app.logging.support.writeLog
import app.order.amendment.MoveDoorToDoorRefreshEmitter
import app.order.amendment.MoveDoorToDoorViewModel
import app.order.ui.CancelReasonDialogFragment
import app.order.ui.DispatchFunction
import app.order.ui.OrderStatusViewModel
import app.order.ui.ReleaseReasonDialogFragment
import app.storage.ArchiveFileStorage
import app.storage.buffered
import app.storage.internal.ArchiveEntry
import app.storage.internal.ClassLoaderHolder
import app.storage.internal.buildArchiveIndex
import app.storage.internal.hexOf
import app.storage.internal.readArchiveEntry
import app.storage.paths.toStoragePath
import app.storage.record.DirectoryRecord
import app.task.Cancelable
import app.task.Resource
import app.util.release
import collectpayment.CompleteOrderManuallyDialog
import featureflag.FeatureFlagValue
import featureflag.store.FeatureFlagDaoImpl
import hk.zenrotec.coresdk.modules.featureflag.data.FeatureFlagDatabase_Impl
import hk.zenrotec.gogodriver.data.order.OrderRequest
import hk.zenrotec.gogodriver.data.order.OrderStatus
import hk.zenrotec.gogodriver.login.password.PasswordResetActivity
import hk.zenrotec.gogodriver.login.password.VerifyCodeFragment
import hk.zenrotec.gogodriver.order.FilterActivity
import hk.zenrotec.gogodriver.order.FilterFragment
import hk.zenrotec.gogodriver.order.OrderDetailsActivity
import hk.zenrotec.gogodriver.order.OrderRateFragment
import hk.zenrotec.gogodriver.order.RouteFilterFragment
import hk.zenrotec.gogodriver.order.TrafficInfoActivity
import hk.zenrotec.gogodriver.order.TrafficInfoFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderActivity
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderDetailsFragment
import hk.zenrotec.gogodriver.order.contractorder.ContractedOrderFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryAdditionalFilterActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderActionFragment
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderDetailsActivity
import hk.zenrotec.gogodriver.order.delivery.DeliveryOrderReferenceCodeFragment
import hk.zenrotec.gogodriver.order.delivery.price.v3.DeliveryOrderPriceWalletFragment
import hk.zenrotec.gogodriver.elnero.StickerActivity
import hk.zenrotec.gogodriver.elnero.StickerFragment
import hk.zenrotec.gogodriver.elnero.StickerUploadFragment
import java.io.File
import java.io.IOException
import java.net.URI
import java.util.EnumSet
import androidx.lifecycle.viewModelScope
import com.braze.Braze
import com.braze.BrazeUser
import com.braze.enums.Gender
import kotlinx.coroutines.launch

/**
 * A function with no arguments whose work is chosen by [kind]; every kind reads from or acts on [target].
 */
@Suppress("MatchingDeclarationName")
class SwitchedInvoker(
    val target: Any?,
    val kind: Int,
) : () -> Any? {

    /**
     * Each kind casts target to the one type it expects, so a target of another type throws; every
     * kind above 28 falls to the else branch.
     */
    override operator fun invoke(): Any? = when (kind) {
        // Fragment kinds read from their host activity and throw if the fragment is detached or
        // hosted by another activity type.
        0 -> ((target as VerifyCodeFragment).activity as PasswordResetActivity).viewModel
        1 -> (target as OrderStatusViewModel).let { vm ->
            val selectedOrder = vm.driverRepository.selectedOrder
            // Confirms only a PICKED OrderRequest; any other selection makes this call a no-op.
            if (selectedOrder is OrderRequest && selectedOrder.status == OrderStatus.PICKED) {
                vm.confirmOrder(true)
            }
            Unit
        }
        2 -> (target as CancelReasonDialogFragment).viewModelFactory
        3 -> ((target as FilterFragment).activity as FilterActivity).filterViewModel
        4 -> (target as OrderRateFragment).viewModelFactory
        5 -> (target as ReleaseReasonDialogFragment).viewModelFactory
        6 -> ((target as RouteFilterFragment).activity as FilterActivity).addressViewModel
        7 -> (target as TrafficInfoActivity).viewModelFactory
        8 -> ((target as TrafficInfoFragment).activity as TrafficInfoActivity).numberListViewModel
        9 -> (target as MoveDoorToDoorViewModel).let { vm ->
            vm.viewModelScope.launch(block = MoveDoorToDoorRefreshEmitter(vm, null))
            Unit
        }
        10 -> ((target as ContractedOrderDetailsFragment).activity as ContractedOrderActivity).jobViewModel
        11 -> ((target as ContractedOrderFragment).activity as ContractedOrderActivity).contractViewModel
        12 -> (target as DeliveryOrderViewModel2).let { vm ->
            vm.confirmRequested = true
            val confirming = vm.isConfirming
            // Start confirming only when no confirmation is running yet.
            if (!confirming.get()) {
                confirming.set(true)
                vm.viewModelScope.launch(block = ConfirmDeliveryOrderCoroutine(vm, null))
            }
            Unit
        }
        13 -> (target as DeliveryAdditionalFilterActivity).viewModelFactory
        14 -> ((target as DeliveryOrderActionFragment).activity as DeliveryOrderDetailsActivity).activeOrderStatusViewModel
        15 -> ((target as DeliveryOrderReferenceCodeFragment).activity as DeliveryOrderDetailsActivity).binding
        // Opens with the name ":memory:" rather than a file path.
        16 -> (target as DatabaseConfiguration).open(":memory:")
        17 -> {
            release(target as Resource)
            Unit
        }
        18 -> {
            (target as Cancelable).cancel()
            Unit
        }
        19 -> (target as DeliveryOrderPriceWalletFragment).viewModelFactory
        20 -> ((target as CompleteOrderManuallyDialog).activity as OrderDetailsActivity).orderStatusViewModel
        21 -> (target as ClassLoaderHolder).let { holder ->
            val classLoader = holder.classLoader
            val fileSystem = holder.fileSystem
            // Class path roots that are plain directories.
            val directoryRoots = classLoader.getResources("").toList().mapNotNull { url ->
                if (url.protocol != "file") {
                    null
                } else {
                    fileSystem to toStoragePath(File(url.toURI()))
                }
            }
            // Class path roots inside jar files, found through their manifests.
            val jarRoots = classLoader.getResources("META-INF/MANIFEST.MF").toList().mapNotNull { url ->
                val urlString = url.toString()
                if (!urlString.startsWith("jar:file:")) {
                    return@mapNotNull null
                }
                val index = urlString.indexOf("!")
                if (index == -1) {
                    return@mapNotNull null
                }
                // Drops the "jar:" prefix and everything from "!", so
                // "jar:file:/x/a.jar!/META-INF/MANIFEST.MF" becomes "file:/x/a.jar".
                val zipPath = toStoragePath(File(URI.create(urlString.substring(4, index))))
                val predicate = DispatchFunction(3)
                val fileHandle = fileSystem.openForReading(zipPath)
                val archive = try {
                    // The fixed part of the end record is 22 bytes, so the last possible start is
                    // size - 22, and a smaller file cannot be a zip.
                    var scanOffset = fileHandle.size() - 22
                    if (scanOffset < 0L) {
                        throw IOException("not a zip: size=" + fileHandle.size())
                    }
                    // The trailing comment length is a 16-bit field, so the end record can sit at
                    // most about 64 KiB before the last possible start.
                    val stopOffset = maxOf(scanOffset - 65536L, 0L)
                    lateinit var record: DirectoryRecord
                    var commentByteCount = 0
                    // Scan backwards for the end of central directory record.
                    while (true) {
                        val source = buffered(fileHandle.sourceAt(scanOffset))
                        try {
                            // A 4-byte match is tried at each offset, stepping back one byte per
                            // pass until stopOffset.
                            if (source.readIntLe() == 101010256) {
                                // Zip fields are unsigned little-endian, so 16-bit values are
                                // masked to stay non-negative.
                                val diskNumber = source.readShortLe().toInt() and 0xffff
                                val diskWithCentralDir = source.readShortLe().toInt() and 0xffff
                                val entryCount = (source.readShortLe().toInt() and 0xffff).toLong()
                                // Records spanning several disks are rejected: the entry count on
                                // this disk must equal the total and both disk numbers must be 0.
                                if (entryCount != (source.readShortLe().toInt() and 0xffff).toLong() ||
                                    diskNumber != 0 || diskWithCentralDir != 0
                                ) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                // Skips the central directory size; only its offset is used.
                                source.skip(4L)
                                // The 32-bit offset is masked so values above 2 GiB stay positive.
                                val centralDirectoryOffset = source.readIntLe().toLong() and 0xffffffffL
                                commentByteCount = source.readShortLe().toInt() and 0xffff
                                record = DirectoryRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                // Consumes the comment so a truncated file fails here instead of
                                // passing.
                                source.readText(commentByteCount)
                                break
                            }
                        } finally {
                            source.close()
                        }
                        scanOffset -= 1L
                        if (scanOffset < stopOffset) {
                            throw IOException("not a zip: end of central directory signature not found")
                        }
                    }
                    // A zip64 locator right before the end record points to the zip64 end record.
                    val locatorOffset = scanOffset - 20
                    if (locatorOffset > 0L) {
                        buffered(fileHandle.sourceAt(locatorOffset)).use { locator ->
                            if (locator.readIntLe() == 117853008) {
                                val diskWithEndRecord = locator.readIntLe()
                                val endRecordOffset = locator.readLongLe()
                                // Exactly one disk is supported; any other disk total or
                                // end-record disk means a spanned archive.
                                if (locator.readIntLe() != 1 || diskWithEndRecord != 0) {
                                    throw IOException("unsupported zip: spanned")
                                }
                                buffered(fileHandle.sourceAt(endRecordOffset)).use { endRecord ->
                                    val signature = endRecord.readIntLe()
                                    if (signature != 101075792) {
                                        throw IOException(
                                            "bad zip: expected " + hexOf(101075792) + " but was " + hexOf(signature)
                                        )
                                    }
                                    // Skips the record size and both version fields to reach the
                                    // disk numbers.
                                    endRecord.skip(12L)
                                    val diskNumber = endRecord.readIntLe()
                                    val diskWithCentralDir = endRecord.readIntLe()
                                    val entryCount = endRecord.readLongLe()
                                    if (entryCount != endRecord.readLongLe() || diskNumber != 0 || diskWithCentralDir != 0) {
                                        throw IOException("unsupported zip: spanned")
                                    }
                                    // Skips the central directory size again; only the offset is
                                    // needed.
                                    endRecord.skip(8L)
                                    val centralDirectoryOffset = endRecord.readLongLe()
                                    // The comment length comes from the classic end record, since
                                    // the zip64 record has none.
                                    record = DirectoryRecord(commentByteCount, entryCount, centralDirectoryOffset)
                                }
                            }
                        }
                    }
                    val entries = ArrayList<ArchiveEntry>()
                    buffered(fileHandle.sourceAt(record.centralDirectoryOffset)).use { source ->
                        val entryCount = record.entryCount
                        var entryIndex = 0L
                        while (entryIndex < entryCount) {
                            val entry = readArchiveEntry(source)
                            // An entry whose data would start at or after the central directory
                            // cannot be real file data.
                            if (entry.localHeaderOffset >= record.centralDirectoryOffset) {
                                throw IOException("bad zip: local file header offset >= central directory offset")
                            }
                            // Only entries the predicate accepts are indexed, but all entryCount
                            // entries are still read to keep the stream aligned.
                            if (predicate.invoke(entry) as Boolean) {
                                entries.add(entry)
                            }
                            entryIndex += 1L
                        }
                    }
                    ArchiveFileStorage(zipPath, fileSystem, buildArchiveIndex(entries))
                } catch (e: Throwable) {
                    // On failure the handle is closed and any close error is attached to the
                    // original one, which is rethrown.
                    try {
                        fileHandle.close()
                    } catch (closeError: Throwable) {
                        e.addSuppressed(closeError)
                    }
                    throw e
                }
                // After success a close failure is discarded so the built archive is still
                // returned.
                try {
                    fileHandle.close()
                } catch (ignored: Throwable) {
                }
                // Every jar is paired with the same ROOT path, while directory roots carry their
                // own path.
                archive to ClassLoaderHolder.ROOT
            }
            // Directory roots come before jar roots in the result.
            directoryRoots + jarRoots
        }
        22 -> (target as LifecycleOwnerHolder).let { holder ->
            holder.lifecycle.addObserver(HolderLifecycleObserver(holder))
        }
        23 -> (target as Array<FeatureFlagValue>).let { vals ->
            val message = "getFlags " + vals.map { it.key }
            val logger = Logger2.instance
            // Without an initialised logger the message is dropped, unless strict mode makes this
            // throw.
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                writeLog(logger, "it", message, "FeatureFlagManager")
            }
            Unit
        }
        24 -> (target as FeatureFlagValue).let { fv ->
            val message = "getFlag " + fv.key
            val logger = Logger2.instance
            // Same rule as kind 23: no logger means a silent drop, or a throw in strict mode.
            if (logger == null) {
                if (Logger2.strictMode) {
                    throw IllegalStateException("please init Log module with init(*)")
                }
            } else {
                writeLog(logger, "it", message, "FeatureFlagManager")
            }
            Unit
        }
        25 -> FeatureFlagDaoImpl(target as FeatureFlagDatabase_Impl)
        26 -> ((target as StickerFragment).activity as StickerActivity).elneRoViewModel
        27 -> ((target as StickerUploadFragment).activity as StickerActivity).elneRoViewModel
        28 -> Braze.u(target as EnumSet<*>)
        else -> BrazeUser.r(target as Gender)
    }
}
