/*
 * Wraps a Feign method handler so that its calls go through altered request building and error
 * handling. The constructor edits a SynchronousMethodHandler's private fields by reflection. It
 * swaps the request-template factory for a BuildTemplateByEmptyResolvingArgs that is built from
 * the same metadata and a MyJacksonEncoder, and it changes a void return type to String. invoke
 * then delegates each call and unwraps ApiInvokeException causes from decode failures.
 */
package feign;

import cn.norvilix.fintech.devcenter.openapi.client.ApiInvokeException;
import cn.norvilix.fintech.devcenter.openapi.client.DeveloperProperties;
import cn.norvilix.fintech.devcenter.openapi.client.MyJacksonEncoder;

import feign.codec.DecodeException;

import java.lang.reflect.Field;

public class MethodHandlerWrapper implements InvocationHandlerFactory.MethodHandler {
	private InvocationHandlerFactory.MethodHandler methodHandler;
	private DeveloperProperties developerProperties;

	public MethodHandlerWrapper(InvocationHandlerFactory.MethodHandler methodHandler, DeveloperProperties developerProperties) {
		if (methodHandler == null) {
			throw new RuntimeException("methodHandler不能为空");
		}
		this.methodHandler = methodHandler;
		this.developerProperties = developerProperties;
		//重构参数
		restructure();
	}

	/**
	 * 重构参数
	 */
	private void restructure() {
		try {
			// Only SynchronousMethodHandler instances are altered; any other handler is wrapped
			// unchanged.
			if (methodHandler instanceof SynchronousMethodHandler) {
				//修改 SynchronousMethodHandler.buildTemplateFromArgs
				Field field = SynchronousMethodHandler.class.getDeclaredField("buildTemplateFromArgs");
				field.setAccessible(true);
				Object factory = field.get(methodHandler);
				// The factory is replaced only when it is exactly this resolving-args class, so
				// other factory types keep their own behavior.
				if (factory.getClass().getName().equals("feign.ReflectiveFeign$BuildTemplateByResolvingArgs")) {
					Field metadataField = factory.getClass().getDeclaredField("metadata");
					metadataField.setAccessible(true);
					MethodMetadata metadata = (MethodMetadata) metadataField.get(factory);
					//创建替代类
					RequestTemplate.Factory buildTemplateByEmptyResolvingArgs = new BuildTemplateByEmptyResolvingArgs(metadata,
							new MyJacksonEncoder(developerProperties));
					//覆盖原始Factory
					field.set(methodHandler, buildTemplateByEmptyResolvingArgs);
				}
				//修改 SynchronousMethodHandler.metadata
				Field metadataField = SynchronousMethodHandler.class.getDeclaredField("metadata");
				metadataField.setAccessible(true);
				Object metadata = metadataField.get(methodHandler);
				if (metadata instanceof MethodMetadata) {
					//将void返回值类型改为String
					MethodMetadata methodMetadata = (MethodMetadata) metadata;
					// The shared metadata object is changed in place, so Feign then treats a void
					// method as returning String.
					if (void.class == methodMetadata.returnType()) {
						methodMetadata.returnType(String.class);
					}
				}

			}
		} catch (Exception e) {
			// Any reflection failure, such as a missing field, aborts construction wrapped in a
			// RuntimeException.
			throw new RuntimeException(e);
		}

	}

	public Object invoke(Object[] argv) throws Throwable {
		try {
			return methodHandler.invoke(argv);
		} catch (DecodeException e) {
			//将远程端抛出的未检查异常，处理至客户端
			if (e.getCause() != null && e.getCause() instanceof ApiInvokeException) {
				// Rethrowing the cause gives the caller the ApiInvokeException itself instead of
				// the DecodeException wrapping it.
				throw e.getCause();
			} else {
				throw e;
			}
		}
	}
}
