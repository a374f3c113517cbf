/*
 * Hands out one lazily built package fragment per package name. Fragments are memoized in a cache
 * backed by a concurrent map, so repeated queries for the same name get the same fragment. Every
 * query method goes through getOrCreatePackageFragment, which gives the cache a key made from the
 * name and a loader. Packages are never reported empty, and sub-package names come from the
 * fragment itself.
 */
package alrirex

import storage.LockBasedStorageManager
import storage.PackageFragmentCache
import storage.PackageFragmentFactory
import storage.CacheKey
import loaders.PackageFragmentLoader
import descriptors.PackageFragmentDescriptor
import descriptors.PackageFragmentProvider
import structure.FqNameRequest
import fragments.LazyJavaPackageFragment
import typecache.TypeParameterCache
import session.SessionContext
import names.FqName
import names.Name
import util.CollectionUtils
import kotlin.collections.Collection
import kotlin.collections.List
import java.util.ArrayList
import java.util.concurrent.ConcurrentHashMap

class LazyJavaPackageFragmentProvider(components: ResolverComponents) : PackageFragmentProvider {

    /**
     * The context carries no type-parameter resolution, only the components and a fresh
     * type-parameter cache.
     */
    private val context: SessionContext =
            SessionContext(components, NullTypeParameterResolver.instance, TypeParameterCache())

    /**
     * The cast requires the components' storage manager to be a LockBasedStorageManager, or
     * construction fails.
     */
    private val cache = (components.storageManager as LockBasedStorageManager).run {
        PackageFragmentCache(
            this,
            ConcurrentHashMap<FqName, LazyJavaPackageFragment>(
                3, 1.0f, 2
            ),
            PackageFragmentFactory(),
            0
        )
    }

    override fun getPackageFragments(fqName: FqName): List<PackageFragmentDescriptor> =
        listOf(getOrCreatePackageFragment(fqName))

    override fun collectPackageFragments(
        fqName: FqName,
        packageFragments: ArrayList<PackageFragmentDescriptor>
    ) {
        CollectionUtils.addElement(packageFragments, getOrCreatePackageFragment(fqName))
    }

    /**
     * Always false, so callers cannot skip a package as empty; any name yields a fragment.
     */
    override fun isPackageEmpty(fqName: FqName): Boolean = false

    fun getOrCreatePackageFragment(fqName: FqName): LazyJavaPackageFragment {
       // The cast requires the cache to produce a LazyJavaPackageFragment for every key.
       return cache(CacheKey(fqName, PackageFragmentLoader(24, this,
           FqNameRequest(fqName)
       ))) as LazyJavaPackageFragment
    }

    override fun getSubPackagesOf(fqName: FqName, nameFilter: (Name) -> Boolean): Collection<Name> =
        getOrCreatePackageFragment(fqName).subPackages() ?: emptyList()

    override fun toString(): String = "LazyJavaPackageFragmentProvider of module " + context.components.module
}
