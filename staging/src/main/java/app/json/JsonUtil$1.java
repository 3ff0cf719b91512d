package app.json;

public final class JsonUtil$1 extends uc2.uc2.ua5.ua4.ua2 {}
