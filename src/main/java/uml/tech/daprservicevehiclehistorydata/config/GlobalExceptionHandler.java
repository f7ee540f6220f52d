/*
 * Turns exceptions that escape controllers into a Result body instead of an error response. Both
 * handlers answer HTTP 200 and signal failure through Result status 503, so callers must check the
 * body, not the HTTP code. Spring picks the more specific validation handler for failed @Valid
 * bodies; every other exception falls to the generic handler.
 */
package uml.tech.daprservicevehiclehistorydata.config;

import cn.hutool.core.collection.CollUtil;
import cn.hutool.core.exceptions.ExceptionUtil;
import cn.hutool.core.util.StrUtil;
import cn.hutool.log.Log;
import cn.hutool.log.LogFactory;

import java.util.ArrayList;
import java.util.List;

import org.springframework.http.HttpStatus;
import org.springframework.validation.BindingResult;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

import uml.tech.daprservicevehiclehistorydata.pojo.result.datacenter.Result;

@RestControllerAdvice
public class GlobalExceptionHandler {
    Log log = LogFactory.get();

    @ExceptionHandler(value = MethodArgumentNotValidException.class)
    @ResponseStatus(code = HttpStatus.OK)
    public Result handlerValidException(MethodArgumentNotValidException e) {
        log.error(e);
        BindingResult bindingResult = e.getBindingResult();
        List<String> errorList = new ArrayList<>();
        // Each field error becomes "field message", so two errors join as "a msgA,b msgB". With no
        // field errors the message is an empty string.
        bindingResult.getFieldErrors().forEach(item -> {
            errorList.add(StrUtil.format("{} {}", item.getField(), item.getDefaultMessage()));
        });
        Result result = new Result();
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        result.setMessage(CollUtil.join(errorList, ","));
        return result;
    }

    @ExceptionHandler(value = Exception.class)
    @ResponseStatus(code = HttpStatus.OK)
    public Result handler(Exception e) {
        log.error(e);
        Result result = new Result();
        result.setStatus(HttpStatus.SERVICE_UNAVAILABLE.value());
        result.setMessage(e.getMessage());
        // Unlike the validation path, this path puts the full stack trace text into the response
        // body.
        result.setTrace(ExceptionUtil.stacktraceToString(e));
        return result;
    }
}
