/*
 * Supplies Feign's invocation handler after wrapping each method handler in a MethodHandlerWrapper
 * that carries the shared DeveloperProperties. The result is Feign's standard reflective handler
 * over the wrapped map.
 */
package feign;

import cn.norvilix.fintech.devcenter.openapi.client.DeveloperProperties;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class MyInvocationHandlerFactory implements  InvocationHandlerFactory{
	private DeveloperProperties developerProperties;
	public MyInvocationHandlerFactory(DeveloperProperties developerProperties) {
		this.developerProperties = developerProperties;
	}
	public InvocationHandler create(final  Target target, final  Map<Method, MethodHandler> dispatch) {
		Iterator<Method> iterator = dispatch.keySet().iterator();
		while(iterator.hasNext()){
				Method key = iterator.next();
				// Only values for existing keys are replaced, so the caller's map is modified in
				// place without adding or removing keys.
				dispatch.put(key,new MethodHandlerWrapper(dispatch.get(key),developerProperties));
		}
		return new ReflectiveFeign.FeignInvocationHandler(target, dispatch);
	}
}
