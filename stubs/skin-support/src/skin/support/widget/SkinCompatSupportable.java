// Stand-in for the Android-skin-support 4.x library (skin.support, with skin-support-appcompat), written from the project's callers.
package skin.support.widget;

/** Something that re-reads its resources through SkinCompatResources when the skin changes. */
public interface SkinCompatSupportable {
    void applySkin();
}
