/*
 * Wraps every method of every class in the controller package with debug logging of request
 * headers, arguments and result. Each log line is tagged with the traceparent header so the lines
 * of one call can be matched. It relies on the calling thread being bound to an HTTP request;
 * elsewhere getRequestAttributes returns null and the cast chain throws.
 */
package uml.tech.daprservicevehiclehistorydata.config;

import cn.hutool.json.JSONConfig;
import cn.hutool.json.JSONObject;
import cn.hutool.json.JSONUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.Enumeration;

import javax.servlet.http.HttpServletRequest;

import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.springframework.stereotype.Component;
import org.springframework.web.context.request.RequestContextHolder;
import org.springframework.web.context.request.ServletRequestAttributes;

@Component
@Aspect
public class ServiceLogAspect {
    Log log = LogFactory.get();

    JSONConfig jsonConfig = JSONConfig.create().setDateFormat("yyyy-MM-dd HH:mm:ss");

    @Around("execution(* uml.tech.daprservicevehiclehistorydata.controller.*.*(..))")
    public Object around(ProceedingJoinPoint proceedingJoinPoint) throws Throwable {
        ServletRequestAttributes servletRequestAttributes = (ServletRequestAttributes) RequestContextHolder.getRequestAttributes();
        HttpServletRequest request = servletRequestAttributes.getRequest();
        JSONObject headers = new JSONObject();
        Enumeration<String> headerNames = request.getHeaderNames();
        while (headerNames.hasMoreElements()) {
            String key = headerNames.nextElement();
            // getHeader keeps only the first value of a repeated header.
            String value = request.getHeader(key);
            headers.set(key, value);
        }
        log.debug("{} {}", headers.getStr("traceparent"), headers.toString());
        Object[] args = proceedingJoinPoint.getArgs();
        log.debug("{} 调用 {} 参数 {}", headers.getStr("traceparent"), proceedingJoinPoint.getSignature().toString(), JSONUtil.toJsonStr(args));
        // Proceeds with the same argument array. An exception from the controller skips the result
        // log and propagates on to GlobalExceptionHandler.
        Object proceed = proceedingJoinPoint.proceed(args);
        // Only the result uses jsonConfig, so its dates print as yyyy-MM-dd HH:mm:ss while
        // arguments use Hutool's default serialization.
        log.debug("{} 返回 {}", headers.getStr("traceparent"), JSONUtil.toJsonStr(proceed, jsonConfig));
        return proceed;
    }
}
