/*
 * Request template factory for interface methods that take no body argument. It copies the
 * method's template, has the encoder write a null body into it, and resolves it with no variables,
 * ignoring argv.
 */
package feign;

import feign.codec.Encoder;

import java.util.Collections;

/**
 * 无请求体参数的方法(如 login())所用的请求模板工厂:
 * 由方法的模板构建请求, 并把空的业务数据交给编码器, 使请求仍以签名报文发出
 */
public class BuildTemplateByEmptyResolvingArgs implements RequestTemplate.Factory {
	private final MethodMetadata metadata;
	private final Encoder encoder;

	public BuildTemplateByEmptyResolvingArgs(MethodMetadata metadata, Encoder encoder) {
		this.metadata = metadata;
		this.encoder = encoder;
	}

	@Override
	public RequestTemplate create(Object[] argv) {
		RequestTemplate template = RequestTemplate.from(metadata.template());
		//业务数据为空, 编码后为 "null"
		encoder.encode(null, metadata.bodyType(), template);
		return template.resolve(Collections.<String, Object>emptyMap());
	}
}
