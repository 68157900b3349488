/*
 * A no-op Transformation: transform returns the same resource and ignores options, and get() casts
 * one shared instance to any Z.
 */
package app.resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformation<Z> implements Transformation<Z, Z> {

   private static final IdentityTransformation<?> INSTANCE = new IdentityTransformation();

   public static <Z> Transformation<Z, Z> get() {

      return (Transformation<Z, Z>) INSTANCE;
   }

   @Override
   @Nullable
   public Resource<Z> transform(@NonNull  Resource<Z> resource, @NonNull  Options options) {

      return resource;

   }
}
