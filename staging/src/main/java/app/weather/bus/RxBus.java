package app.weather.bus;

public class RxBus {



  public static volatile RxBus instance;
  public static uc6.ua2.ua2.uc0.ua2<Object> subject;

  /**
   * Double-checked locking; the volatile field stops other threads seeing a partly built instance.
   */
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

  /**
   * Each construction reassigns the static subject.
   */
  public RxBus() {

    subject = uc6.ua2.ua2.uc0.ua3.¥().¤();
  }

  public <T> uc6.ua2.ua2.ua3.ua4<T> toObservable(Class<T> type) {

    return  subject.£(type);


  }

  public void post(Object o) {

    new uc6.ua2.ua2.uc2.ua2<>(subject).onNext(o);

  }
}
