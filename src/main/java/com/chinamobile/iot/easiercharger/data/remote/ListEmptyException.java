package com.chinamobile.iot.easiercharger.data.remote;

/**
 * 返回的列表内容为空
 *
 */

public class ListEmptyException extends RuntimeException{
}
