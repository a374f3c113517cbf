/*
 * Singleton Dispatcher whose accept always throws the error Errors.create makes from its first
 * argument; the second is ignored.
 */
package app.binding.adapters;

import app.contracts.Dispatcher;
import app.dispatch.Errors;

import hk.zenrotec.gogodriver.data.DataHelpers;

public final class TypeRegistrar10 implements Dispatcher{
  public static final TypeRegistrar10 INSTANCE = new TypeRegistrar10();

  @Override
  public final void accept(Object paramObj, Object paramAny) {
    throw Errors.create(paramObj);
  }

  static {
    // Runs once at class load: six nested ModelType binds from Step(1), wrapped outward by
    // withIndex 2 through 6, go to complete. Static initializers run in source order, so INSTANCE
    // is already set when this block runs.
    DataHelpers.complete(
            DataHelpers.bind(ModelType.class,
                    DataHelpers.withIndex(
                            DataHelpers.bind(ModelType.class,
                                    DataHelpers.withIndex(
                                            DataHelpers.bind(ModelType.class,
                                                    DataHelpers.withIndex(
                                                            DataHelpers.bind(ModelType.class,
                                                                    DataHelpers.withIndex(
                                                                            DataHelpers.bind(ModelType.class,
                                                                                    DataHelpers.withIndex(
                                                                                            DataHelpers.bind(ModelType.class, new Step(1)), 2)), 3)), 4)), 5)), 6)));
  }
}
