// Stand-in for AMap's RegeocodeResult (com.amap.api.services.geocoder): reverse geocoding is not
// offered by the stand-in, so no result is ever made.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
