// Stand-in for TwinklingRefreshLayout com.lcodecore.tkrefreshlayout.OnAnimEndListener (the variant
// this project was built against): a header calls onAnimEnd when its finish animation is over, and
// the layout then closes the header; it returns whether the header was open and is now closed.
package com.lcodecore.tkrefreshlayout;

public interface OnAnimEndListener {

    boolean onAnimEnd();
}
