package unnamed;

/** The loading dialog TaskPublicDetailOrdersActivity declares a field of; nothing shows it. */
public class LoadingDialog {
}
