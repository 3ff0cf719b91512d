package app.coin.value;

public final class EmptyFlag {
}
