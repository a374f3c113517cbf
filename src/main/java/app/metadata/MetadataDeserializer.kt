/*
 * Turns a class's metadata header into either a package member scope or class data. Both readers
 * take the header's data strings, or its incompatible data when there are none. Each then checks
 * the header kind and string table and parses with ProtoReader. A parse failure propagates when
 * the class's metadata version is compatible with the configured one; otherwise the class yields
 * null. A successful read gets an ABI stability derived from the header's flag bits.
 */
package app.metadata

import app.binary.BinaryClass
import app.configuration.ConfigurationUtils
import app.deserialization.ClassData
import app.deserialization.Components
import app.deserialization.IncompatibleVersionData
import app.descriptors.PackageDescriptor
import app.jvm.MetadataVersion
import app.jvm.ProtoReader
import app.kinds.HeaderKind
import app.reflection.ClassIds
import app.scopes.AbiStability
import app.scopes.PackageMemberScope
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException

/**
 * Reads class and package metadata from compiled Kotlin classes.
 */
class MetadataDeserializer {
    /**
     * Must be set before a read passes the header checks; the version checks read its
     * configuration, and reading an unset lateinit throws.
     */
    lateinit var components: Components

    /**
     * Returns null when the header has no data, when its kind is not in suitableKinds, or when it
     * has no string table.
     */
    fun createDeserializedPackage(descriptor: PackageDescriptor, kotlinClass: BinaryClass): PackageMemberScope? {
        val support = kotlinClass.header
        var data = support.data as Array<String>?
        if (data == null) {
            data = support.incompatibleData as Array<String>?
        }
        if (data == null || !suitableKinds.contains(support.kind as HeaderKind)) {
            return null
        }

        val stringsArray = kotlinClass.header.strings as Array<String>?
        if (stringsArray == null) {
            return null
        }

        // The inner catch wraps a protobuf error with the class's location; the outer catch
        // decides whether any failure propagates.
        val tuple = try {
            try {
                ProtoReader.readPackage(data, stringsArray)
            } catch (ex: InvalidProtocolBufferException) {
                throw IllegalStateException("Could not read data from ${kotlinClass.location()}", ex)
            }
        } catch (ex: Throwable) {
            components.configuration

            // Metadata that should be readable must not fail silently
            if ((kotlinClass.header.metadataVersion as MetadataVersion).isCompatibleWith(ConfigurationUtils.metadataVersion(components.configuration))) {
                throw ex
            }
            // With an incompatible version, an unreadable class gives null here, and the elvis
            // return then ends the method.
            null
        } ?: return null

        val (nameResolver, packageProto) = tuple

        createVersionInfo(kotlinClass)
        missingVersionInfo(kotlinClass)
        val stability = getStability(kotlinClass)

        val containerSource = PackagePartSource(kotlinClass, packageProto, nameResolver, stability)

        return PackageMemberScope(
            descriptor,
            packageProto,
            nameResolver,
            kotlinClass.header.metadataVersion as MetadataVersion,
            containerSource,
            components,
            "scope for $containerSource in $descriptor",
            EmptyValueProvider)
    }

    /**
     * Reads extraInt bits: 0x40 without 0x20 gives FIR_UNSTABLE, otherwise 0x10 without 0x20 gives
     * IR_UNSTABLE. Because 0x40 is tested first, 0x50 gives FIR_UNSTABLE, and 0x70 gives STABLE.
     */
    fun getStability(kotlinClass: BinaryClass): AbiStability {
        components.configuration

        // Header flag bits mark classes compiled by unstable compiler backends
        val jvmFlags = kotlinClass.header.extraInt

        if (jvmFlags and 0x40 != 0 && jvmFlags and 0x20 == 0) return AbiStability.FIR_UNSTABLE
        if (jvmFlags and 0x10 != 0 && jvmFlags and 0x20 == 0) return AbiStability.IR_UNSTABLE

        return AbiStability.STABLE
    }

    /**
     * Returns null for a compatible version; otherwise it records the class's version, CURRENT,
     * the configured version, a version to check against, the location and the class id.
     */
    fun createVersionInfo(kotlinClass: BinaryClass): IncompatibleVersionData? {
        components.configuration

        if ((kotlinClass.header.metadataVersion as MetadataVersion).isCompatibleWith(ConfigurationUtils.metadataVersion(components.configuration))) {
            return null
        }

        val incompatibilityKind = kotlinClass.header.metadataVersion as MetadataVersion
        val default = MetadataVersion.CURRENT
        val bytecode = ConfigurationUtils.metadataVersion(components.configuration)
        val language = ConfigurationUtils.metadataVersion(components.configuration)
        val version = if (incompatibilityKind.isStrictSemantics) {
            default
        } else {
            MetadataVersion.NEXT
        }

        // The check version is the greater of version and language by major, then minor; for
        // example 1.9 against 2.0 picks 2.0, while 1.9 against 1.8 picks 1.9. Patch numbers are
        // ignored.
        val checkVersion = if (version.major > language.major || (version.major >= language.major && version.minor > language.minor)) {
            version
        } else {
            language
        }

        return IncompatibleVersionData(
            incompatibilityKind,
            default,
            bytecode,
            checkVersion,
            kotlinClass.location(),
            ClassIds.fromClass(kotlinClass.klass))
    }

    /**
     * Same flow as the package reader, but only header kinds in packageFlags pass. The parsed
     * strings and class proto go into ClassData with a source element carrying the stability.
     */
    fun readClassData(kotlinClass: BinaryClass): ClassData? {
        val support = kotlinClass.header
        var data = support.data as Array<String>?
        if (data == null) {
            data = support.incompatibleData as Array<String>?
        }
        if (data == null || !packageFlags.contains(support.kind as HeaderKind)) {
            return null
        }

        val stringsArray = support.strings as Array<String>?
        if (stringsArray == null) {
            return null
        }

        val tuple = try {
            try {
                ProtoReader.readClass(data, stringsArray)
            } catch (ex: InvalidProtocolBufferException) {
                throw IllegalStateException("Could not read data from ${kotlinClass.location()}", ex)
            }
        } catch (ex: Throwable) {
            components.configuration

            if ((support.metadataVersion as MetadataVersion).isCompatibleWith(ConfigurationUtils.metadataVersion(components.configuration)))  {
                throw ex
            }
            null
        } ?: return null

        val (strings, classProto) = tuple

        createVersionInfo(kotlinClass)
        missingVersionInfo(kotlinClass)
        val stability = getStability(kotlinClass)

        return ClassData(
            strings,
            classProto,
            support.metadataVersion as MetadataVersion,
            BinarySourceElement(kotlinClass, stability))
    }

    /**
     * True only when extraInt has bit 2 set and the version equals metadataVersion2; for example
     * flags 3 with 1.1.11 gives true, and flags 1 gives false.
     */
    fun missingVersionInfo(kotlinClass: BinaryClass): Boolean {
        components.configuration
        components.configuration
        val support = kotlinClass.header
        return support.extraInt and 2 != 0 && (support.metadataVersion as MetadataVersion) == metadataVersion2
    }

    companion object {
        /**
         * Header kinds readClassData accepts; suitableKinds below holds those the package reader
         * accepts.
         */
        val packageFlags: Set<HeaderKind> = setOf(HeaderKind.CLASS)

        val suitableKinds: Set<HeaderKind> = setOf(HeaderKind.FILE_FACADE, HeaderKind.MULTIFILE_CLASS_PART)

        private val metadataVersion = MetadataVersion(1, 1, 2)
        val metadataVersion2 = MetadataVersion(1, 1, 11)
        val jvmMetadataVersion = MetadataVersion(1, 1, 13)
    }
}
