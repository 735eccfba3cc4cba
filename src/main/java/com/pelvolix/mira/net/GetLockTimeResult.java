/*
 * A single shared, stateless rx Func1 that passes its input to HttpRepository.getLockTimeResult
 * without any cast, so it accepts an object of any type.
 */
package com.pelvolix.mira.net;

import rx.functions.Func1;

final class GetLockTimeResult implements Func1 {
  private static final GetLockTimeResult instance = new GetLockTimeResult();

  private GetLockTimeResult() {}

  public static Func1 create() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return HttpRepository.getLockTimeResult(o);
  }
}
