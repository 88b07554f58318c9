package com.ralvevel.secondphase.service;

import com.ralvevel.newfind.server.LocationServer;

/**
 * 后台定位服务，启动页开启；与第一期的 LocationServer 是同一个服务
 */
public class LocationService extends LocationServer {
}
