/*
 * Process-wide event bus. post pushes any object into one serialized publish subject, and
 * toObservable gives subscribers the posted objects of a chosen class. getInstance lazily creates
 * the shared instance with double-checked locking.
 */
package app.weather.bus;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.observers.SerializedObserver;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class RxBus {



  public static volatile RxBus instance;
  public static Subject<Object> subject;

  public static RxBus getInstance() {

    if (instance == null) {
      synchronized (RxBus.class) {
        if (instance == null) {
          instance = new RxBus();
        }
      }
    }

    return instance;
  }

  public RxBus() {

    // The subject is static and this constructor assigns it, so all instances share it and each
    // new one replaces it.
    subject = PublishSubject.create().toSerialized();
  }

  public <T> Observable<T> toObservable(Class<T> type) {

    // ofType keeps only instances of the given class, and a publish subject delivers only items
    // posted after subscription.
    return  subject.ofType(type);


  }

  public void post(Object o) {

    new SerializedObserver<>(subject).onNext(o);

  }
}
