// Stand-in for BidMachine's AdContentType (io.bidmachine:ads).
package io.bidmachine;

public enum AdContentType {
    All,
    Static,
    Video
}
