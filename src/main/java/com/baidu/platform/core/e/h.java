/*
 * Sends share-URL requests for a location, a POI detail or a route, and holds the result listener
 * they report to. The listener is set and cleared under a.lock(). Each request tags a
 * com.baidu.platform.base.d_2 instance with its SearchType and passes it, the wrapped option and
 * the current listener to the inherited a(...).
 */
package com.baidu.platform.core.e;

import com.baidu.mapapi.search.share.LocationShareURLOption;
import com.baidu.mapapi.search.share.OnGetShareUrlResultListener;
import com.baidu.mapapi.search.share.PoiDetailShareURLOption;
import com.baidu.mapapi.search.share.RouteShareURLOption;
import com.baidu.platform.base.SearchType;

public class h extends com.baidu.platform.base.a implements a {
   OnGetShareUrlResultListener b = null;

   @Override
   public void a() {
      a.lock();
      this.b = null;
      a.unlock();
   }

   @Override
   public void a(OnGetShareUrlResultListener listener) {
      a.lock();
      this.b = listener;
      a.unlock();
   }

   @Override
   public boolean a(LocationShareURLOption option) {
      // Location and POI-detail share both use an f_2 instance and differ only in the SearchType
      // set on it.
      com.baidu.platform.base.d_2 parser = new f_2();
      parser.a(SearchType.LOCATION_SEARCH_SHARE);
      return this.a(new b_2(option), this.b, parser);
   }

   @Override
   public boolean a(PoiDetailShareURLOption option) {
      com.baidu.platform.base.d_2 parser = new f_2();
      parser.a(SearchType.POI_DETAIL_SHARE);
      return this.a(new c_2(option), this.b, parser);
   }

   @Override
   public boolean a(RouteShareURLOption option) {
      com.baidu.platform.base.d_2 parser = new d_2();
      parser.a(SearchType.ROUTE_PLAN_SHARE);
      return this.a(new e_2(option), this.b, parser);
   }
}
