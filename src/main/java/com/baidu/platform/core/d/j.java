/*
 * Sends route-planning requests for six option kinds (biking, driving, indoor, mass transit,
 * transit and walking) and holds the one result listener they report to. a(listener) and a() set
 * and clear that listener under a.lock(). Each request method builds an instance of a
 * com.baidu.platform.base.d_2 subclass specific to its option kind and gives it the matching
 * SearchType. It then wraps the option in a second object and hands both, plus the current
 * listener, to the inherited a(...), returning that call's boolean.
 */
package com.baidu.platform.core.d;

import com.baidu.mapapi.search.route.BikingRoutePlanOption;
import com.baidu.mapapi.search.route.DrivingRoutePlanOption;
import com.baidu.mapapi.search.route.IndoorRoutePlanOption;
import com.baidu.mapapi.search.route.MassTransitRoutePlanOption;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.TransitRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.platform.base.SearchType;

public class j extends com.baidu.platform.base.a implements e_2 {
   /**
    * Each request reads this field without the lock, so a request sent before a(listener) or after
    * a() passes null on.
    */
   private OnGetRoutePlanResultListener b = null;

   @Override
   public void a() {
      a.lock();
      this.b = null;
      a.unlock();
   }

   @Override
   public void a(OnGetRoutePlanResultListener listener) {
      a.lock();
      this.b = listener;
      a.unlock();
   }

   @Override
   public boolean a(BikingRoutePlanOption option) {
      com.baidu.platform.base.d_2 parser = new a();
      // The SearchType is set before the inherited call, so that call receives an object already
      // tagged with its kind.
      parser.a(SearchType.BIKE_ROUTE);
      return this.a(new b_2(option), this.b, parser);
   }

   @Override
   public boolean a(DrivingRoutePlanOption option) {
      com.baidu.platform.base.d_2 parser = new c_2();
      parser.a(SearchType.DRIVE_ROUTE);
      return this.a(new d_2(option), this.b, parser);
   }

   @Override
   public boolean a(IndoorRoutePlanOption option) {
      com.baidu.platform.base.d_2 parser = new f_2();
      parser.a(SearchType.INDOOR_ROUTE);
      return this.a(new g_2(option), this.b, parser);
   }

   @Override
   public boolean a(MassTransitRoutePlanOption option) {
      com.baidu.platform.base.d_2 parser = new h();
      parser.a(SearchType.MASS_TRANSIT_ROUTE);
      return this.a(new i(option), this.b, parser);
   }

   @Override
   public boolean a(TransitRoutePlanOption option) {
      com.baidu.platform.base.d_2 parser = new m();
      parser.a(SearchType.TRANSIT_ROUTE);
      return this.a(new n(option), this.b, parser);
   }

   @Override
   public boolean a(WalkingRoutePlanOption option) {
      com.baidu.platform.base.d_2 parser = new o();
      parser.a(SearchType.WALK_ROUTE);
      return this.a(new p(option), this.b, parser);
   }
}
