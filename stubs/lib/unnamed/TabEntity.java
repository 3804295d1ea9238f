package unnamed;

/** Stand-in for Flyco TabLayout's CustomTabEntity (library not served): a tab's title and icons. */
public interface TabEntity {
    String getTabTitle();

    int getTabSelectedIcon();

    int getTabUnselectedIcon();
}
