// Stand-in for an InMobi SDK internal (com.inmobi.media): the ad asset a click in the ad view is for.
package com.inmobi.media;

public final class D7 {
}
