package app.analytics;

import android.os.Bundle;

import app.startup3.StringDecoder;

public final class AnalyticsEvents {
    public static final void send(int i, Bundle bundle) {
        BundleDispatcher.INSTANCE.dispatch(i, bundle);
    }

    // Each set bit of the mask replaces the matching argument with null.
    public static void logEvent$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, Double d, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        String str8 = (i & 2) != 0 ? null : str2;
        String str9 = (i & 4) != 0 ? null : str3;
        Long l2 = (i & 8) != 0 ? null : l;
        String str10 = (i & 16) != 0 ? null : str4;
        String str11 = (i & 32) != 0 ? null : str5;
        String str12 = (i & 64) != 0 ? null : str6;
        String str13 = (i & 128) != 0 ? null : str7;
        Double d2 = (i & 256) != 0 ? null : d;
        Integer num2 = (i & 512) != 0 ? null : num;
        logEvent(str, str8, str9, l2, str10, str11, str12, str13, d2, num2);
    }

    public static void logEvent$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        String str10 = (i & 2) != 0 ? null : str2;
        String str11 = (i & 4) != 0 ? null : str3;
        Long l2 = (i & 8) != 0 ? null : l;
        String str12 = (i & 16) != 0 ? null : str4;
        String str13 = (i & 32) != 0 ? null : str5;
        String str14 = (i & 64) != 0 ? null : str6;
        String str15 = (i & 128) != 0 ? null : str7;
        String str16 = (i & 256) != 0 ? null : str8;
        String str17 = (i & 512) != 0 ? null : str9;
        Double d2 = (i & 1024) != 0 ? null : d;
        Integer num2 = (i & 2048) != 0 ? null : num;
        logEvent(str, str10, str11, l2, str12, str13, str14, str15, str16, str17, d2, num2);
    }

    public static void logEvent$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        String str13 = (i & 2) != 0 ? null : str2;
        String str14 = (i & 4) != 0 ? null : str3;
        Long l2 = (i & 8) != 0 ? null : l;
        String str15 = (i & 16) != 0 ? null : str4;
        String str16 = (i & 32) != 0 ? null : str5;
        String str17 = (i & 64) != 0 ? null : str6;
        String str18 = (i & 128) != 0 ? null : str7;
        String str19 = (i & 256) != 0 ? null : str8;
        String str20 = (i & 512) != 0 ? null : str9;
        String str21 = (i & 1024) != 0 ? null : str10;
        String str22 = (i & 2048) != 0 ? null : str11;
        String str23 = (i & 4096) != 0 ? null : str12;
        Double d2 = (i & 8192) != 0 ? null : d;
        Integer num2 = (i & 16384) != 0 ? null : num;
        logEvent(str, str13, str14, l2, str15, str16, str17, str18, str19, str20, str21, str22, str23, d2, num2);
    }

    public static void logEventAlt$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        String str10 = (i & 2) != 0 ? null : str2;
        String str11 = (i & 4) != 0 ? null : str3;
        Long l2 = (i & 8) != 0 ? null : l;
        String str12 = (i & 16) != 0 ? null : str4;
        String str13 = (i & 32) != 0 ? null : str5;
        String str14 = (i & 64) != 0 ? null : str6;
        String str15 = (i & 128) != 0 ? null : str7;
        String str16 = (i & 256) != 0 ? null : str8;
        String str17 = (i & 512) != 0 ? null : str9;
        Double d2 = (i & 1024) != 0 ? null : d;
        Integer num2 = (i & 2048) != 0 ? null : num;
        logEventAlt(str, str10, str11, l2, str12, str13, str14, str15, str16, str17, d2, num2);
    }

    public static void logEventAlt$default(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num, int i, Object obj) {
        if ((i & 1) != 0) {
            str = null;
        }
        String str13 = (i & 2) != 0 ? null : str2;
        String str14 = (i & 4) != 0 ? null : str3;
        Long l2 = (i & 8) != 0 ? null : l;
        String str15 = (i & 16) != 0 ? null : str4;
        String str16 = (i & 32) != 0 ? null : str5;
        String str17 = (i & 64) != 0 ? null : str6;
        String str18 = (i & 128) != 0 ? null : str7;
        String str19 = (i & 256) != 0 ? null : str8;
        String str20 = (i & 512) != 0 ? null : str9;
        String str21 = (i & 1024) != 0 ? null : str10;
        String str22 = (i & 2048) != 0 ? null : str11;
        String str23 = (i & 4096) != 0 ? null : str12;
        Double d2 = (i & 8192) != 0 ? null : d;
        Integer num2 = (i & 16384) != 0 ? null : num;
        logEventAlt(str, str13, str14, l2, str15, str16, str17, str18, str19, str20, str21, str22, str23, d2, num2);
    }

    public static final void logEvent(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            bundle.putLong(StringDecoder.decode(""), l.longValue());
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            bundle.putDouble(StringDecoder.decode(""), d.doubleValue());
        }
        if (num != null) {
            bundle.putInt(StringDecoder.decode(""), num.intValue());
        }
        send(84030069, bundle);
    }

    public static final void logEvent(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            bundle.putLong(StringDecoder.decode(""), l.longValue());
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            bundle.putDouble(StringDecoder.decode(""), d.doubleValue());
        }
        if (num != null) {
            bundle.putInt(StringDecoder.decode(""), num.intValue());
        }
        send(84024181, bundle);
    }

    public static final void logEvent(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            bundle.putLong(StringDecoder.decode(""), l.longValue());
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        if (str10 != null) {
            bundle.putString(StringDecoder.decode(""), str10);
        }
        if (str11 != null) {
            bundle.putString(StringDecoder.decode(""), str11);
        }
        if (str12 != null) {
            bundle.putString(StringDecoder.decode(""), str12);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            bundle.putDouble(StringDecoder.decode(""), d.doubleValue());
        }
        if (num != null) {
            bundle.putInt(StringDecoder.decode(""), num.intValue());
        }
        send(84029813, bundle);
    }

    public static final void logEventAlt(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            bundle.putLong(StringDecoder.decode(""), l.longValue());
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            bundle.putDouble(StringDecoder.decode(""), d.doubleValue());
        }
        if (num != null) {
            bundle.putInt(StringDecoder.decode(""), num.intValue());
        }
        send(84020853, bundle);
    }

    public static final void logEventAlt(String str, String str2, String str3, Long l, String str4, String str5, String str6, String str7, String str8, String str9, String str10, String str11, String str12, Double d, Integer num) {
        Bundle bundle = new Bundle();
        if (str != null) {
            bundle.putString(StringDecoder.decode(""), str);
        }
        if (str2 != null) {
            bundle.putString(StringDecoder.decode(""), str2);
        }
        if (str3 != null) {
            bundle.putString(StringDecoder.decode(""), str3);
        }
        if (l != null) {
            bundle.putLong(StringDecoder.decode(""), l.longValue());
        }
        if (str4 != null) {
            bundle.putString(StringDecoder.decode(""), str4);
        }
        if (str5 != null) {
            bundle.putString(StringDecoder.decode(""), str5);
        }
        if (str6 != null) {
            bundle.putString(StringDecoder.decode(""), str6);
        }
        if (str8 != null) {
            bundle.putString(StringDecoder.decode(""), str8);
        }
        if (str9 != null) {
            bundle.putString(StringDecoder.decode(""), str9);
        }
        if (str10 != null) {
            bundle.putString(StringDecoder.decode(""), str10);
        }
        if (str11 != null) {
            bundle.putString(StringDecoder.decode(""), str11);
        }
        if (str12 != null) {
            bundle.putString(StringDecoder.decode(""), str12);
        }
        if (str7 != null) {
            bundle.putString(StringDecoder.decode(""), str7);
        }
        if (d != null) {
            bundle.putDouble(StringDecoder.decode(""), d.doubleValue());
        }
        if (num != null) {
            bundle.putInt(StringDecoder.decode(""), num.intValue());
        }
        send(84029557, bundle);
    }

    static {
        StringDecoder.decode("");
    }
}
