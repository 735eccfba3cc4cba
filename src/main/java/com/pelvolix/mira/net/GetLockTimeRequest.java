/*
 * Adapts an HttpRepository to an rx Func1: each call casts its argument to a Map and returns
 * HttpRepository.getLockTimeRequest applied to the stored repository and that map.
 */
package com.pelvolix.mira.net;

import java.util.Map;

import rx.functions.Func1;

final class GetLockTimeRequest implements Func1 {
  private final HttpRepository repository;

  private GetLockTimeRequest(HttpRepository repository) {
    this.repository = repository;
  }

  public static Func1 create(HttpRepository repository) {
    return new GetLockTimeRequest(repository);
  }

  @Override
  public Object call(Object o) {
    return HttpRepository.getLockTimeRequest(this.repository, (Map) o);
  }
}
