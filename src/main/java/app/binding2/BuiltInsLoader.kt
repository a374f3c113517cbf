/*
 * Reads a built-ins package fragment from a stream. A binary version header comes first and is
 * checked against BuiltInsVersion.CURRENT. Only when it is compatible is the rest of the same
 * stream parsed as a PackageFragmentProto, using an extension registry filled by BuiltInsRegistry.
 * The stream is closed by use before the fragment is built, and an incompatible version ends in
 * UnsupportedOperationException naming both versions.
 */
package app.binding2

import app.reflect.protobuf.CodedInputStream
import app.reflect.protobuf.ExtensionRegistryLite
import app.reflect.protobuf.MessageChecks
import app.reflect.builtins.BuiltInsPackageFragment
import app.reflect.names.FqName
import app.reflect.storage.StorageManager
import app.reflect.descriptors.ModuleDescriptor
import java.io.InputStream
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException
import app.binding.adapters.BinaryVersionReader
import app.reflect.metadata.BuiltInsRegistry
import app.reflect.metadata.BuiltInsVersion
import app.reflect.proto.PackageFragmentProto

object BuiltInsLoader {
    fun loadPackageFragment(
        packageFqName: FqName,
        storageManager: StorageManager,
        module: ModuleDescriptor,
        inputStream: InputStream
    ): BuiltInsPackageFragment {
        val ourVersion = BuiltInsVersion.CURRENT
        val (actual, proto) = inputStream.use { stream ->
            val actual = BinaryVersionReader.read(stream)
            var compatible = false
            // Pre-release data (major 0) needs our major to be 0 too and the minors to match
            // exactly. Released data needs equal majors and a minor no newer than ours: ours 1.4
            // accepts 1.3 and 1.4 but rejects 1.5 and 0.4.
            if (actual.major == 0) {
                // Accept any pre-release version, but check that minor versions match
                if (ourVersion.major == 0 && actual.minor == ourVersion.minor) {
                    compatible = true
                }
            } else {
                if (actual.major == ourVersion.major && actual.minor <= ourVersion.minor)
                    compatible = true
            }

            val proto: PackageFragmentProto? = if (compatible) {
                val registry = ExtensionRegistryLite()
                BuiltInsRegistry.register(registry)
                // The coded stream wraps the stream after the version bytes are consumed, so
                // reading the header first is what leaves it positioned at the message.
                val input = CodedInputStream(stream)
                val result = PackageFragmentProto.PARSER.parsePartialFrom(
                    input, registry
                )
                try {
                    // A nonzero f after parsing is reported as an invalid end tag. The catch
                    // attaches the partly parsed message to that exception before rethrowing it.
                    if (input.f != 0) {
                        throw InvalidProtocolBufferException.invalidEndTag()
                    }
                } catch (e: InvalidProtocolBufferException) {
                    throw e.setUnfinishedMessage(result)
                }
                MessageChecks.checkInitialized(result)
                result as PackageFragmentProto
            } else {
                null
            }
            // Returning both values out of use lets the stream close before the fragment object is
            // created.
            Pair(actual, proto)
        }
        if (proto != null) {
            return BuiltInsPackageFragment(
                packageFqName,
                storageManager,
                module,
                proto,
                actual
            )
        }

        throw UnsupportedOperationException("Kotlin built-in definition format version is not supported: expected $ourVersion, actual $actual. Please update Kotlin")
    }
}
