// Stand-in for library NewbieGuide 2.x, written from the callers.
package com.app.hubert.guide.model;

/**
 * A guide layout placed next to a highlight. The callers pass none (null), so it has no members.
 */
public class RelativeGuide {
}
