package unnamed;

/** What a click stream (RxView.clicks, vd0.c) emits for each click. */
public final class ClickEvent {
}
