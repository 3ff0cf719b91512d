/*
 * Keeps one shared Baidu map, view, camera status and a single draggable marker as mutable
 * singleton state, and moves them with showLocation. Each call first re-centers the camera on the
 * given point when needed. It then creates the marker on the first call. On later calls it walks
 * the marker along the straight line from startPoint to the new point and turns it to face that
 * way.
 */
package app.map

import app.util.screen.ScreenUtils
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatus
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MapView
import com.baidu.mapapi.map.Marker
import com.baidu.mapapi.map.MarkerOptions
import com.baidu.mapapi.map.Overlay
import com.baidu.mapapi.model.LatLng
import kotlin.math.atan

object MarkerController {
    var baiduMap: BaiduMap? = null// 百度地图
    var mapView: MapView? = null
    var mapStatus: MapStatus? = null
    var marker: Marker? = null// 单个覆盖图标
    var startPoint: LatLng? = null// 起点
    var overlay: Overlay? = null// 覆盖图层


    /**
     * 如果当前经纬度所在屏幕不存在，移动屏幕到指定经纬度
     */
    fun showLocation(latLng: LatLng?, showMarker: Boolean) {
        if (null != baiduMap && null != latLng) {
            if (null != baiduMap!!.projection) {
                val point = baiduMap!!.projection?.toScreenLocation(latLng)
                if (null != point) {
                    val context = mapView?.context
                    if (null != context) {
                        val width = ScreenUtils.Companion().getScreenWidth(context)
                        val height = ScreenUtils.Companion().getScreenHeight(context)
                        // 点位不在窗口范围内
                        val inVisible =
                            point.y < 200 || point.y > height - 500 || point.x < 200 || point.x > width - 200
                        // Margins are 200 px on the top, left and right and 500 px at the bottom;
                        // with a height of 1920, a point at y 1500 exceeds 1420 and triggers a
                        // re-center at zoom 15.
                        if (inVisible || null == mapStatus) {
                            mapStatus = MapStatus.Builder().target(latLng).zoom(15F).build()
                            baiduMap?.animateMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
                        }
                    }
                }
            } else {
                // With no projection the screen position cannot be tested, so the camera is set
                // without animation and only if no status was stored yet.
                if (null == mapStatus) {
                    mapStatus = MapStatus.Builder().target(latLng).zoom(15F).build()
                    baiduMap?.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus))
                }
            }
            if (showMarker) {
                if (null == marker) {
                    val option = MarkerOptions()
                        .position(latLng)
                        .icon(MapBitmaps.trackPoint)
                        .zIndex(9)
                        .draggable(true)
                    // The first marker is only placed; startPoint stays unset, so the next call
                    // goes to the branch that just records the position.
                    marker = baiduMap?.addOverlay(option) as Marker
                } else {
                    if (null != startPoint) {
                        marker!!.setPosition(startPoint)
                        // When slope equals Double.MAX_VALUE the heading is 0 if the new point
                        // lies at a greater latitude, otherwise 180. Otherwise, for slope 1 and a
                        // positive latitude change, the rotation is 0 + 45 - 90 = -45 degrees.
                        marker!!.rotate =
                            (GeoMath.slope(startPoint!!, latLng)
                                .let { slope ->
                                    if (slope == Double.MAX_VALUE) {
                                        if (latLng.latitude > startPoint!!.latitude) return@let 0.0
                                    } else {
                                        return@let ((if ((latLng.latitude - startPoint!!.latitude) * slope < 0) {
                                            180F
                                        } else {
                                            0F
                                        }).toDouble() + atan(slope) / Math.PI * 180 - 90)
                                    }
                                    return@let 180.0
                                }).toFloat()
                        val slope = GeoMath.slope(startPoint!!, latLng)
                        val direction = startPoint!!.latitude > latLng.latitude
                        // 直线方程 latitude = slope * longitude + a -> a = latitude - slope * longitude
                        val a = run {
                            startPoint!!.latitude - startPoint!!.longitude * slope
                        }
                        // The step is negated when the target lies at a greater latitude, so that
                        // the latitude -= step line always moves toward the target.
                        val step =
                            if (direction)
                                GeoMath.step(slope)
                            else -1 * GeoMath.step(slope)
                        var latitude = startPoint!!.latitude
                        // The do-while sets the marker at least once, then stops as soon as
                        // latitude passes the target's latitude.
                        do {
                            val simulateLatLng =
                                if (slope != Double.MAX_VALUE)
                                    LatLng(latitude, (latitude - a) / slope)
                                else LatLng(latitude, startPoint!!.longitude)
                            marker!!.position = simulateLatLng
                            latitude -= step
                        } while (direction == (latitude > latLng.latitude))
                        // The new point becomes the start of the next call's path.
                        startPoint = latLng
                    } else {
                        startPoint = latLng
                        marker!!.position = startPoint
                    }
                }
            }
        }
    }

    object Holder
}
