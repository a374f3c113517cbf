/*
 * Bundles the collaborators that Java resolution draws on into one holder, which is passed to
 * providers such as LazyJavaPackageFragmentProvider. That provider reads storageManager and module
 * from it. All fields are read-only and set at construction, except two fixed defaults that do not
 * come from the constructor.
 */
package alrirex

import app.dispatch.LocaleHolder
import errors.ErrorReporter
import storage.StorageManager
import app.metadata.MetadataDeserializer
import metadata.PackageProvider
import app.wrapper.TaggedDelegate
import descriptors.ObserveDatesCoroutine
import descriptors.ModuleDescriptor
import util.CallbackAdapter
import finder.FirstDrawCallback
import sources.SourceElementFactory
import lookup.LookupTracker
import loading.AnnotationTypeQualifierResolver
import loading.JavaClassesTracker
import loading.JavaTypeEnhancementState
import mapping.ResolverHelper
import signatures.SignatureEnhancement
import types.KotlinTypeChecker
import reflection.ReflectionTypes
import synthetic.SyntheticPartsProvider
import synthetic.SyntheticPartsFactory

/**
 * storageManager must be a LockBasedStorageManager whenever the package fragment provider or
 * JavaAnnotations is used. Both cast it, and the cast throws for any other type.
 */
class ResolverComponents (
   val storageManager: StorageManager,
   val finder: TaggedDelegate,
   val kotlinClassFinder: FirstDrawCallback,
   val deserializedDescriptorResolver: MetadataDeserializer,
   val signaturePropagator: ResolverHelper,
   val errorReporter: ErrorReporter,
   val javaPropertyInitializerEvaluator: ResolverHelper,
   val samConversionResolver: LocaleHolder,
   val sourceElementFactory: SourceElementFactory,
   val moduleClassResolver: CallbackAdapter,
   val packagePartProvider: PackageProvider,
   val supertypeLoopChecker: ObserveDatesCoroutine,
   val lookupTracker: LookupTracker,
   val module: ModuleDescriptor,
   val reflectionTypes: ReflectionTypes,
   val annotationTypeQualifierResolver: AnnotationTypeQualifierResolver,
   val signatureEnhancement: SignatureEnhancement,
   val javaClassesTracker: JavaClassesTracker,
   val settings: NullTypeParameterResolver,
   val kotlinTypeChecker: KotlinTypeChecker,
   val javaTypeEnhancementState: JavaTypeEnhancementState,
   val javaModuleResolver: PackageProvider
) {
  /**
   * Always the shared ResolverHelper.defaultInstance, the same for every instance.
   */
  val alriRexCache: ResolverHelper = ResolverHelper.defaultInstance
  /**
   * Always SyntheticPartsFactory.empty, whatever is passed to the constructor.
   */
  val syntheticPartsProvider: SyntheticPartsProvider = SyntheticPartsFactory.empty
}
