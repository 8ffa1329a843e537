// Stand-in for Banner 1.x: told the index (into the images list) of the tapped page.
package com.youth.banner.listener;

public interface OnBannerListener {
    void OnBannerClick(int position);
}
