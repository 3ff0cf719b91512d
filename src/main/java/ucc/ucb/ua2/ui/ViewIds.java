package ucc.ucb.ua2.ui;

/**
 * Android view resource ids, named by their hex value, e.g. 0x7F090060 = 2131296352. Name and
 * value must change together if resources are regenerated.
 */
public final class ViewIds {
    public static final int ID_7F090060 = 2131296352;
    public static final int ID_7F090061 = 2131296353;
    public static final int ID_7F090067 = 2131296359;
    public static final int ID_7F0900A3 = 2131296419;
    public static final int ID_7F0900A8 = 2131296424;
    public static final int ID_7F090101 = 2131296513;
    public static final int ID_7F090109 = 2131296521;
    public static final int ID_7F090110 = 2131296528;
    public static final int ID_7F0901CC = 2131296716;
    public static final int ID_7F09053F = 2131297599;
    public static final int ID_7F090571 = 2131297649;
    public static final int ID_7F09059A = 2131297690;
    public static final int ID_7F09066C = 2131297900;
    public static final int ID_7F090675 = 2131297909;
    public static final int ID_7F090720 = 2131298080;
    public static final int ID_7F090721 = 2131298081;
    public static final int ID_7F0907DF = 2131298271;
}
