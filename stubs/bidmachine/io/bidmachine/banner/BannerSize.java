// Stand-in for BidMachine's BannerSize (io.bidmachine:ads).
package io.bidmachine.banner;

public enum BannerSize {
    Size_320x50,
    Size_300x250,
    Size_728x90
}
