/*
 * Drawable resource id constants for notification backgrounds and icons.
 */
package unnamed;

public final class NotificationDrawableIds {
    public static final int abc_vector_test;
    public static final int notification_action_background = 2131165472;
    public static final int notification_bg = 2131165473;
    public static final int notification_bg_low = 2131165474;
    public static final int notification_bg_low_normal = 2131165475;
    public static final int notification_bg_low_pressed = 2131165476;
    public static final int notification_bg_normal = 2131165477;
    public static final int notification_bg_normal_pressed = 2131165478;
    public static final int notification_icon_background = 2131165479;
    public static final int notification_template_icon_bg = 2131165480;
    public static final int notification_template_icon_low_bg = 2131165481;
    public static final int notification_tile_bg = 2131165482;
    public static final int notify_panel_notification_icon_bg = 2131165483;

    static {
        // Set in a static block rather than by a constant initializer, so unlike the other fields
        // abc_vector_test is not a compile-time constant, and other classes read it at run time
        // instead of inlining its value.
        abc_vector_test = 2131165275;
    }
}
