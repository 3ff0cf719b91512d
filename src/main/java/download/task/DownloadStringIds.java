package download.task;

public final class DownloadStringIds {
  public static final int STRING_ID_ONE = 2131755103;
  public static final int STRING_ID_TWO = 2131755104;
  public static final int STRING_ID_THREE = 2131755105;
  public static final int STRING_ID_FOUR = 2131755402;
  public static final int STRING_ID_FIVE = 2131755403;
  public static final int STRING_ID_SIX = 2131755404;
}
