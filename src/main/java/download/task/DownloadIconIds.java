package download.task;

public final class DownloadIconIds {

  public static final int ICON_ID_ONE = 2131231757;

  public static final int ICON_ID_TWO = 2131231758;
}
